/*
 * Holds 147 public string fields, constant1 through constant147, each filled once by passing a
 * newly created zero-length char array to StringDecoder.decode while the class initializes.
 * Nothing else in the class writes them, so the fields are read-only shared values for the rest of
 * the program. Their content comes entirely from StringDecoder, so callers must take each value as
 * decode returns it.
 */
package com.eltadex.he.constants;

/**
 * @brief StringConstants is used to store constants as string
 */
public final class StringConstants {

    /**
     * Because the value comes from a method call, these fields are not compile-time constants.
     * Callers read them through the class rather than having them copied into their own bytecode,
     * so a change to StringDecoder shows up without recompiling callers. The first use of any
     * field initializes the class, which runs all of the decode calls in the order they are
     * declared, top to bottom.
     */
    public static final String constant1 = StringDecoder.decode(new char[]{});

    /**
     * If any decode call throws during initialization, the JVM raises ExceptionInInitializerError
     * for that first access. After that the class is unusable, and every later access to any field
     * fails with NoClassDefFoundError, not just access to the field whose call failed.
     */
    public static final String constant2 = StringDecoder.decode(new char[]{});

    /**
     * If decode reads fields of this class while the class is still initializing, it sees null for
     * this field and for every field declared below it, because they have not been assigned yet.
     * Moving a field up or down therefore changes which other fields are already set when its
     * decode call runs.
     */
    public static final String constant3 = StringDecoder.decode(new char[]{});

    public static final String constant4 = StringDecoder.decode(new char[]{});

    public static final String constant5 = StringDecoder.decode(new char[]{});

    public static final String constant6 = StringDecoder.decode(new char[]{});

    public static final String constant7 = StringDecoder.decode(new char[]{});

    public static final String constant8 = StringDecoder.decode(new char[]{});

    public static final String constant9 = StringDecoder.decode(new char[]{});

    public static final String constant10 = StringDecoder.decode(new char[]{});

    public static final String constant11 = StringDecoder.decode(new char[]{});

    public static final String constant12 = StringDecoder.decode(new char[]{});

    public static final String constant13 = StringDecoder.decode(new char[]{});

    public static final String constant14 = StringDecoder.decode(new char[]{});

    public static final String constant15 = StringDecoder.decode(new char[]{});

    public static final String constant16 = StringDecoder.decode(new char[]{});

    public static final String constant17 = StringDecoder.decode(new char[]{});

    public static final String constant18 = StringDecoder.decode(new char[]{});

    public static final String constant19 = StringDecoder.decode(new char[]{});

    public static final String constant20 = StringDecoder.decode(new char[]{});

    public static final String constant21 = StringDecoder.decode(new char[]{});

    public static final String constant22 = StringDecoder.decode(new char[]{});

    public static final String constant23 = StringDecoder.decode(new char[]{});

    public static final String constant24= StringDecoder.decode(new char[]{});

    public static final String constant25 = StringDecoder.decode(new char[]{});

    public static final String constant26 = StringDecoder.decode(new char[]{});

    public static final String constant27 = StringDecoder.decode(new char[]{});

    public static final String constant28 = StringDecoder.decode(new char[]{});

    public static final String constant29 = StringDecoder.decode(new char[]{});

    public static final String constant30 = StringDecoder.decode(new char[]{});

    public static final String constant31 = StringDecoder.decode(new char[]{});

    public static final String constant32 = StringDecoder.decode(new char[]{});

    public static final String constant33 = StringDecoder.decode(new char[]{});

    public static final String constant34 = StringDecoder.decode(new char[]{});

    public static final String constant35 = StringDecoder.decode(new char[]{});

    public static final String constant36 = StringDecoder.decode(new char[]{});

    public static final String constant37 = StringDecoder.decode(new char[]{});

    public static final String constant38 = StringDecoder.decode(new char[]{});

    public static final String constant39 = StringDecoder.decode(new char[]{});

    public static final String constant40 = StringDecoder.decode(new char[]{});

    public static final String constant41 = StringDecoder.decode(new char[]{});

    public static final String constant42 = StringDecoder.decode(new char[]{});

    public static final String constant43 = StringDecoder.decode(new char[]{});

    public static final String constant44 = StringDecoder.decode(new char[]{});

    public static final String constant45 = StringDecoder.decode(new char[]{});

    public static final String constant46 = StringDecoder.decode(new char[]{});

    /**
     * Callers refer to these fields by name, so renaming or renumbering one breaks every caller
     * that uses it. Add new entries as new names instead of reusing numbers that are already
     * taken.
     */
    public static final String constant47 = StringDecoder.decode(new char[]{});

    public static final String constant48 = StringDecoder.decode(new char[]{});

    public static final String constant49 = StringDecoder.decode(new char[]{});

    public static final String constant50 = StringDecoder.decode(new char[]{});

    public static final String constant51 = StringDecoder.decode(new char[]{});

    public static final String constant52 = StringDecoder.decode(new char[]{});

    public static final String constant53 = StringDecoder.decode(new char[]{});

    public static final String constant54 = StringDecoder.decode(new char[]{});

    public static final String constant55 = StringDecoder.decode(new char[]{});

    public static final String constant56 = StringDecoder.decode(new char[]{});

    public static final String constant57 = StringDecoder.decode(new char[]{});

    public static final String constant58 = StringDecoder.decode(new char[]{});

    public static final String constant59 = StringDecoder.decode(new char[]{});

    public static final String constant60 = StringDecoder.decode(new char[]{});

    public static final String constant61 = StringDecoder.decode(new char[]{});

    public static final String constant62 = StringDecoder.decode(new char[]{});

    public static final String constant63 = StringDecoder.decode(new char[]{});

    public static final String constant64 = StringDecoder.decode(new char[]{});

    public static final String constant65 = StringDecoder.decode(new char[]{});

    public static final String constant66 = StringDecoder.decode(new char[]{});

    public static final String constant67 = StringDecoder.decode(new char[]{});

    public static final String constant68 = StringDecoder.decode(new char[]{});

    public static final String constant69 = StringDecoder.decode(new char[]{});

    public static final String constant70 = StringDecoder.decode(new char[]{});

    public static final String constant71 = StringDecoder.decode(new char[]{});

    public static final String constant72 = StringDecoder.decode(new char[]{});

    public static final String constant73 = StringDecoder.decode(new char[]{});

    public static final String constant74 = StringDecoder.decode(new char[]{});

    public static final String constant75 = StringDecoder.decode(new char[]{});

    public static final String constant76 = StringDecoder.decode(new char[]{});

    public static final String constant77 = StringDecoder.decode(new char[]{});

    public static final String constant78 = StringDecoder.decode(new char[]{});

    public static final String constant79 = StringDecoder.decode(new char[]{});

    public static final String constant80 = StringDecoder.decode(new char[]{});

    public static final String constant81 = StringDecoder.decode(new char[]{});

    public static final String constant82 = StringDecoder.decode(new char[]{});

    public static final String constant83 = StringDecoder.decode(new char[]{});

    public static final String constant84 = StringDecoder.decode(new char[]{});

    public static final String constant85 = StringDecoder.decode(new char[]{});

    public static final String constant86 = StringDecoder.decode(new char[]{});

    public static final String constant87 = StringDecoder.decode(new char[]{});

    public static final String constant88 = StringDecoder.decode(new char[]{});

    public static final String constant89 = StringDecoder.decode(new char[]{});

    public static final String constant90 = StringDecoder.decode(new char[]{});

    public static final String constant91 = StringDecoder.decode(new char[]{});

    public static final String constant92 = StringDecoder.decode(new char[]{});

    public static final String constant93 = StringDecoder.decode(new char[]{});

    public static final String constant94 = StringDecoder.decode(new char[]{});

    public static final String constant95 = StringDecoder.decode(new char[]{});

    public static final String constant96 = StringDecoder.decode(new char[]{});

    public static final String constant97 = StringDecoder.decode(new char[]{});

    public static final String constant98 = StringDecoder.decode(new char[]{});

    public static final String constant99 = StringDecoder.decode(new char[]{});

    public static final String constant100 = StringDecoder.decode(new char[]{});

    public static final String constant101 = StringDecoder.decode(new char[]{});

    public static final String constant102 = StringDecoder.decode(new char[]{});

    public static final String constant103 = StringDecoder.decode(new char[]{});

    public static final String constant104 = StringDecoder.decode(new char[]{});

    public static final String constant105 = StringDecoder.decode(new char[]{});

    public static final String constant106 = StringDecoder.decode(new char[]{});

    public static final String constant107 = StringDecoder.decode(new char[]{});

    public static final String constant108 = StringDecoder.decode(new char[]{});

    public static final String constant109 = StringDecoder.decode(new char[]{});

    public static final String constant110 = StringDecoder.decode(new char[]{});

    public static final String constant111 = StringDecoder.decode(new char[]{});

    public static final String constant112 = StringDecoder.decode(new char[]{});

    public static final String constant113 = StringDecoder.decode(new char[]{});

    public static final String constant114 = StringDecoder.decode(new char[]{});

    public static final String constant115 = StringDecoder.decode(new char[]{});

    public static final String constant116 = StringDecoder.decode(new char[]{});

    public static final String constant117 = StringDecoder.decode(new char[]{});

    public static final String constant118 = StringDecoder.decode(new char[]{});

    public static final String constant119 = StringDecoder.decode(new char[]{});

    public static final String constant120 = StringDecoder.decode(new char[]{});

    public static final String constant121 = StringDecoder.decode(new char[]{});

    public static final String constant122 = StringDecoder.decode(new char[]{});

    public static final String constant123 = StringDecoder.decode(new char[]{});

    public static final String constant124 = StringDecoder.decode(new char[]{});

    public static final String constant125 = StringDecoder.decode(new char[]{});

    public static final String constant126 = StringDecoder.decode(new char[]{});

    public static final String constant127 = StringDecoder.decode(new char[]{});

    public static final String constant128 = StringDecoder.decode(new char[]{});

    public static final String constant129 = StringDecoder.decode(new char[]{});

    public static final String constant130 = StringDecoder.decode(new char[]{});

    public static final String constant131 = StringDecoder.decode(new char[]{});

    public static final String constant132 = StringDecoder.decode(new char[]{});

    public static final String constant133 = StringDecoder.decode(new char[]{});

    public static final String constant134 = StringDecoder.decode(new char[]{});

    public static final String constant135 = StringDecoder.decode(new char[]{});

    public static final String constant136 = StringDecoder.decode(new char[]{});

    public static final String constant137 = StringDecoder.decode(new char[]{});

    public static final String constant138 = StringDecoder.decode(new char[]{});

    public static final String constant139 = StringDecoder.decode(new char[]{});

    /**
     * new char[0] and new char[]{} both create a fresh array of length zero, so this call gets the
     * same kind of input as every other field.
     */
    public static final String constant140 = StringDecoder.decode(new char[0]);

    public static final String constant141 = StringDecoder.decode(new char[]{});

    public static final String constant142 = StringDecoder.decode(new char[]{});

    public static final String constant143 = StringDecoder.decode(new char[]{});

    public static final String constant144 = StringDecoder.decode(new char[]{});

    public static final String constant145 = StringDecoder.decode(new char[]{});

    public static final String constant146 = StringDecoder.decode(new char[]{});

    /**
     * Last of the 147 initializers. A field added after it has its decode call run last during
     * class initialization.
     */
    public static final String constant147 = StringDecoder.decode(new char[]{});

}
