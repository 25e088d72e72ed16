/*
 * Holds static tables of int ids, with each array followed by int constants that name positions
 * inside it, so callers can read one entry as, for example, ATTRS_04[ATTRS_04_INDEX_2] instead of
 * using a bare position. There are no methods and no instance state, so nothing needs to be set up
 * or called in any order before use. Each INDEX constant's value equals the number at the end of
 * its own name, and it is meaningful only with the array that shares its prefix. Within every
 * array the ids appear in ascending order. The same id can sit at different positions in different
 * arrays, and some positions have no named constant.
 */
package app.ids;

/** Styleable attribute id arrays, each followed by the indices of its entries. */
public final class ResourceIds {

    /**
     * Eight entries, so valid indices are 0 to 7, and each has a constant. The id 2130968918 sits
     * at index 3 here but at index 1 in ATTRS_04, 4 in ATTRS_11, 9 in ATTRS_16 and 6 in ATTRS_27.
     * Mixing one array's index with another array therefore reads a different id, or throws
     * ArrayIndexOutOfBoundsException once the index passes that array's length.
     */
    public static final int[] ATTRS_01 = {16842964, 16843919, 16844096, 2130968918, 2130968941, 2130969185,
            2130969186, 2130969523};
    /**
     * All INDEX fields are compile-time constants, so Java copies their values into every calling
     * class at compile time. Changing one here without recompiling its callers leaves those
     * callers reading the old position.
     */
    public static final int ATTRS_01_INDEX_0 = 0;
    public static final int ATTRS_01_INDEX_1 = 1;
    public static final int ATTRS_01_INDEX_2 = 2;
    public static final int ATTRS_01_INDEX_3 = 3;
    public static final int ATTRS_01_INDEX_4 = 4;
    public static final int ATTRS_01_INDEX_5 = 5;
    public static final int ATTRS_01_INDEX_6 = 6;
    public static final int ATTRS_01_INDEX_7 = 7;

    /**
     * Marking an array final fixes only the reference; its elements can still be assigned. Because
     * every reader shares this single array object, a write to one element changes what all of
     * them see.
     */
    public static final int[] ATTRS_02 = {2130969182, 2130969183};
    public static final int ATTRS_02_INDEX_0 = 0;
    public static final int ATTRS_02_INDEX_1 = 1;

    /**
     * Eight entries, but only seven constants follow. Position 6 holds 2130969575 and can only be
     * reached with the literal index 6.
     */
    public static final int[] ATTRS_03 = {2130968639, 2130968649, 2130968651, 2130969049, 2130969256, 2130969380,
            2130969575, 2130969702};
    public static final int ATTRS_03_INDEX_0 = 0;
    public static final int ATTRS_03_INDEX_1 = 1;
    public static final int ATTRS_03_INDEX_2 = 2;
    public static final int ATTRS_03_INDEX_3 = 3;
    public static final int ATTRS_03_INDEX_4 = 4;
    public static final int ATTRS_03_INDEX_5 = 5;
    /**
     * ATTRS_03_INDEX_7 still points at the last entry, 2130969702, even though no constant exists
     * for position 6 between it and ATTRS_03_INDEX_5.
     */
    public static final int ATTRS_03_INDEX_7 = 7;

    /**
     * Twelve entries, all named from 0 to 11. Index 0 here holds 2130968647, the same id found at
     * index 1 of ATTRS_05 and ATTRS_11, index 6 of ATTRS_16 and index 4 of ATTRS_27.
     */
    public static final int[] ATTRS_04 = {2130968647, 2130968918, 2130969079, 2130969082, 2130969084, 2130969085,
            2130969088, 2130969100, 2130969101, 2130969102, 2130969107, 2130969282};
    public static final int ATTRS_04_INDEX_0 = 0;
    public static final int ATTRS_04_INDEX_1 = 1;
    public static final int ATTRS_04_INDEX_2 = 2;
    public static final int ATTRS_04_INDEX_3 = 3;
    public static final int ATTRS_04_INDEX_4 = 4;
    public static final int ATTRS_04_INDEX_5 = 5;
    public static final int ATTRS_04_INDEX_6 = 6;
    public static final int ATTRS_04_INDEX_7 = 7;
    public static final int ATTRS_04_INDEX_8 = 8;
    public static final int ATTRS_04_INDEX_9 = 9;
    public static final int ATTRS_04_INDEX_10 = 10;
    public static final int ATTRS_04_INDEX_11 = 11;

    /**
     * Thirteen entries but constants only up to 11, so the last entry, 2130969481 at position 12,
     * is unnamed. Loops over every entry should stop at ATTRS_05.length (13) rather than at the
     * highest constant plus one (12).
     */
    public static final int[] ATTRS_05 = {16843840, 2130968647, 2130968658, 2130968659, 2130968660, 2130968661,
            2130968662, 2130968664, 2130968665, 2130968666, 2130969029, 2130969478, 2130969481};
    public static final int ATTRS_05_INDEX_0 = 0;
    public static final int ATTRS_05_INDEX_1 = 1;
    public static final int ATTRS_05_INDEX_2 = 2;
    public static final int ATTRS_05_INDEX_3 = 3;
    public static final int ATTRS_05_INDEX_4 = 4;
    public static final int ATTRS_05_INDEX_5 = 5;
    public static final int ATTRS_05_INDEX_6 = 6;
    public static final int ATTRS_05_INDEX_7 = 7;
    public static final int ATTRS_05_INDEX_8 = 8;
    public static final int ATTRS_05_INDEX_9 = 9;
    public static final int ATTRS_05_INDEX_10 = 10;
    public static final int ATTRS_05_INDEX_11 = 11;

    /**
     * Forty-one entries, indexed 0 to 40. Every position except 37 has a constant.
     */
    public static final int[] ATTRS_06 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968753,
            2130968754, 2130968755, 2130968756, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764,
            2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968774, 2130968775, 2130968776,
            2130968778, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790,
            2130968929, 2130969040, 2130969063, 2130969067, 2130969454, 2130969478, 2130969481, 2130969485,
            2130969602, 2130969607};
    public static final int ATTRS_06_INDEX_0 = 0;
    public static final int ATTRS_06_INDEX_1 = 1;
    public static final int ATTRS_06_INDEX_2 = 2;
    public static final int ATTRS_06_INDEX_3 = 3;
    public static final int ATTRS_06_INDEX_4 = 4;
    public static final int ATTRS_06_INDEX_5 = 5;
    public static final int ATTRS_06_INDEX_6 = 6;
    public static final int ATTRS_06_INDEX_7 = 7;
    public static final int ATTRS_06_INDEX_8 = 8;
    public static final int ATTRS_06_INDEX_9 = 9;
    public static final int ATTRS_06_INDEX_10 = 10;
    public static final int ATTRS_06_INDEX_11 = 11;
    public static final int ATTRS_06_INDEX_12 = 12;
    public static final int ATTRS_06_INDEX_13 = 13;
    public static final int ATTRS_06_INDEX_14 = 14;
    public static final int ATTRS_06_INDEX_15 = 15;
    public static final int ATTRS_06_INDEX_16 = 16;
    public static final int ATTRS_06_INDEX_17 = 17;
    public static final int ATTRS_06_INDEX_18 = 18;
    public static final int ATTRS_06_INDEX_19 = 19;
    public static final int ATTRS_06_INDEX_20 = 20;
    public static final int ATTRS_06_INDEX_21 = 21;
    public static final int ATTRS_06_INDEX_22 = 22;
    public static final int ATTRS_06_INDEX_23 = 23;
    public static final int ATTRS_06_INDEX_24 = 24;
    public static final int ATTRS_06_INDEX_25 = 25;
    public static final int ATTRS_06_INDEX_26 = 26;
    public static final int ATTRS_06_INDEX_27 = 27;
    public static final int ATTRS_06_INDEX_28 = 28;
    public static final int ATTRS_06_INDEX_29 = 29;
    public static final int ATTRS_06_INDEX_30 = 30;
    public static final int ATTRS_06_INDEX_31 = 31;
    public static final int ATTRS_06_INDEX_32 = 32;
    public static final int ATTRS_06_INDEX_33 = 33;
    public static final int ATTRS_06_INDEX_34 = 34;
    public static final int ATTRS_06_INDEX_35 = 35;
    public static final int ATTRS_06_INDEX_36 = 36;
    /**
     * The constants jump from 36 to 38 because position 37, which holds 2130969481, is unnamed.
     * Code that steps through these names must not assume the run is unbroken.
     */
    public static final int ATTRS_06_INDEX_38 = 38;
    public static final int ATTRS_06_INDEX_39 = 39;
    public static final int ATTRS_06_INDEX_40 = 40;

    /**
     * Seven entries, each with its own constant from 0 to 6.
     */
    public static final int[] ATTRS_07 = {2130968752, 2130968770, 2130968771, 2130968772, 2130969475, 2130969492,
            2130969493};
    public static final int ATTRS_07_INDEX_0 = 0;
    public static final int ATTRS_07_INDEX_1 = 1;
    public static final int ATTRS_07_INDEX_2 = 2;
    public static final int ATTRS_07_INDEX_3 = 3;
    public static final int ATTRS_07_INDEX_4 = 4;
    public static final int ATTRS_07_INDEX_5 = 5;
    public static final int ATTRS_07_INDEX_6 = 6;

    /**
     * Seventeen entries, all named from 0 to 16.
     */
    public static final int[] ATTRS_08 = {2130968794, 2130968795, 2130968840, 2130968942, 2130968943, 2130968944,
            2130968945, 2130968946, 2130968947, 2130968948, 2130969259, 2130969463, 2130969465, 2130969524,
            2130969631, 2130969632, 2130969646};
    public static final int ATTRS_08_INDEX_0 = 0;
    public static final int ATTRS_08_INDEX_1 = 1;
    public static final int ATTRS_08_INDEX_2 = 2;
    public static final int ATTRS_08_INDEX_3 = 3;
    public static final int ATTRS_08_INDEX_4 = 4;
    public static final int ATTRS_08_INDEX_5 = 5;
    public static final int ATTRS_08_INDEX_6 = 6;
    public static final int ATTRS_08_INDEX_7 = 7;
    public static final int ATTRS_08_INDEX_8 = 8;
    public static final int ATTRS_08_INDEX_9 = 9;
    public static final int ATTRS_08_INDEX_10 = 10;
    public static final int ATTRS_08_INDEX_11 = 11;
    public static final int ATTRS_08_INDEX_12 = 12;
    public static final int ATTRS_08_INDEX_13 = 13;
    public static final int ATTRS_08_INDEX_14 = 14;
    public static final int ATTRS_08_INDEX_15 = 15;
    public static final int ATTRS_08_INDEX_16 = 16;

    public static final int[] ATTRS_09 = {2130969122, 2130969123};
    public static final int ATTRS_09_INDEX_0 = 0;
    public static final int ATTRS_09_INDEX_1 = 1;

    /**
     * The first entry, 2130968656, is also the only entry of ATTRS_12. The two are still separate
     * array objects, so comparing the arrays with == is false even where their contents match.
     */
    public static final int[] ATTRS_10 = {2130968656, 2130968657};
    public static final int ATTRS_10_INDEX_0 = 0;
    public static final int ATTRS_10_INDEX_1 = 1;

    /**
     * Thirty-seven entries. Constants exist only for 0–7, 28–32 and 35–36, so positions 8 to 27
     * and 33 to 34 are reachable only by literal index.
     */
    public static final int[] ATTRS_11 = {16842766, 2130968647, 2130968648, 2130968671, 2130968918, 2130968929,
            2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963,
            2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971,
            2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130969040, 2130969051,
            2130969258, 2130969431, 2130969454, 2130969478, 2130969481, 2130969485, 2130969698};
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;
    /**
     * Jumps from 7 to 28. The twenty positions between them hold the consecutive ids 2130968958
     * through 2130968977, and position 28 holds 2130969040.
     */
    public static final int ATTRS_11_INDEX_28 = 28;
    public static final int ATTRS_11_INDEX_29 = 29;
    public static final int ATTRS_11_INDEX_30 = 30;
    public static final int ATTRS_11_INDEX_31 = 31;
    public static final int ATTRS_11_INDEX_32 = 32;
    /**
     * Jumps from 32 to 35. Positions 33 and 34 hold 2130969478 and 2130969481, and 35 holds
     * 2130969485.
     */
    public static final int ATTRS_11_INDEX_35 = 35;
    public static final int ATTRS_11_INDEX_36 = 36;

    public static final int[] ATTRS_12 = {2130968656};
    public static final int ATTRS_12_INDEX_0 = 0;

    /**
     * Seven entries, of which only positions 3 (2130969096) and 5 (2130969190) are named. The
     * other five need literal indices.
     */
    public static final int[] ATTRS_13 = {16842927, 16842948, 2130968879, 2130969096, 2130969116, 2130969190,
            2130969720};
    public static final int ATTRS_13_INDEX_3 = 3;
    public static final int ATTRS_13_INDEX_5 = 5;

    /**
     * Three entries, all named.
     */
    public static final int[] ATTRS_14 = {16843017, 16843264, 2130969025};
    public static final int ATTRS_14_INDEX_0 = 0;
    public static final int ATTRS_14_INDEX_1 = 1;
    public static final int ATTRS_14_INDEX_2 = 2;

    /**
     * A single entry, so its only valid index is 0.
     */
    public static final int[] ATTRS_15 = {16843296};
    public static final int ATTRS_15_INDEX_0 = 0;

    /**
     * Twenty-one entries, named everywhere except positions 17 and 18. Those two hold 2130969478
     * and 2130969481.
     */
    public static final int[] ATTRS_16 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968647,
            2130968648, 2130968849, 2130968918, 2130969062, 2130969064, 2130969065, 2130969066, 2130969068,
            2130969069, 2130969454, 2130969478, 2130969481, 2130969528, 2130969529};
    public static final int ATTRS_16_INDEX_0 = 0;
    public static final int ATTRS_16_INDEX_1 = 1;
    public static final int ATTRS_16_INDEX_2 = 2;
    public static final int ATTRS_16_INDEX_3 = 3;
    public static final int ATTRS_16_INDEX_4 = 4;
    public static final int ATTRS_16_INDEX_5 = 5;
    public static final int ATTRS_16_INDEX_6 = 6;
    public static final int ATTRS_16_INDEX_7 = 7;
    public static final int ATTRS_16_INDEX_8 = 8;
    public static final int ATTRS_16_INDEX_9 = 9;
    public static final int ATTRS_16_INDEX_10 = 10;
    public static final int ATTRS_16_INDEX_11 = 11;
    public static final int ATTRS_16_INDEX_12 = 12;
    public static final int ATTRS_16_INDEX_13 = 13;
    public static final int ATTRS_16_INDEX_14 = 14;
    public static final int ATTRS_16_INDEX_15 = 15;
    public static final int ATTRS_16_INDEX_16 = 16;
    /**
     * Index 19 follows 16 directly, skipping the two unnamed positions. ATTRS_16_INDEX_20 is the
     * last valid index for this array.
     */
    public static final int ATTRS_16_INDEX_19 = 19;
    public static final int ATTRS_16_INDEX_20 = 20;

    /**
     * Nine entries with constants from 1 to 8 only. The first entry, 16843277, has no name and is
     * read with index 0.
     */
    public static final int[] ATTRS_17 = {16843277, 2130968875, 2130968876, 2130968877, 2130968878, 2130969438,
            2130969731, 2130969732, 2130969733};
    public static final int ATTRS_17_INDEX_1 = 1;
    public static final int ATTRS_17_INDEX_2 = 2;
    public static final int ATTRS_17_INDEX_3 = 3;
    public static final int ATTRS_17_INDEX_4 = 4;
    public static final int ATTRS_17_INDEX_5 = 5;
    public static final int ATTRS_17_INDEX_6 = 6;
    public static final int ATTRS_17_INDEX_7 = 7;
    public static final int ATTRS_17_INDEX_8 = 8;

    /**
     * Ten entries, all named. The ids 16843191 to 16843194 occupy positions 0 to 3 here but 1 to 4
     * in ATTRS_16. So ATTRS_18_INDEX_0 and ATTRS_16_INDEX_1 reach the same id through different
     * arrays.
     */
    public static final int[] ATTRS_18 = {16843191, 16843192, 16843193, 16843194, 2130969080, 2130969089,
            2130969090, 2130969097, 2130969098, 2130969102};
    public static final int ATTRS_18_INDEX_0 = 0;
    public static final int ATTRS_18_INDEX_1 = 1;
    public static final int ATTRS_18_INDEX_2 = 2;
    public static final int ATTRS_18_INDEX_3 = 3;
    public static final int ATTRS_18_INDEX_4 = 4;
    public static final int ATTRS_18_INDEX_5 = 5;
    public static final int ATTRS_18_INDEX_6 = 6;
    public static final int ATTRS_18_INDEX_7 = 7;
    public static final int ATTRS_18_INDEX_8 = 8;
    public static final int ATTRS_18_INDEX_9 = 9;

    /**
     * ATTRS_19 and ATTRS_20 hold identical contents in the same order. java.util.Arrays.equals on
     * them returns true while == returns false, and a write to one leaves the other unchanged.
     */
    public static final int[] ATTRS_19 = {2130968701, 2130969699};
    public static final int ATTRS_19_INDEX_0 = 0;
    public static final int ATTRS_19_INDEX_1 = 1;

    public static final int[] ATTRS_20 = {2130968701, 2130969699};
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_20_INDEX_1 = 1;

    /**
     * ATTRS_21_INDEX_1 is the only constant anywhere that names a position of 2130969481. In
     * ATTRS_05, ATTRS_06, ATTRS_11, ATTRS_16 and ATTRS_31 that id's position has no constant.
     */
    public static final int[] ATTRS_21 = {2130969478, 2130969481};
    public static final int ATTRS_21_INDEX_0 = 0;
    public static final int ATTRS_21_INDEX_1 = 1;

    /**
     * ATTRS_23 below is this array with 16842804 placed in front, which shifts both ids by one.
     * 16844159 is at index 0 here but at 1 there, and 2130969188 is at index 1 here but at 2
     * there.
     */
    public static final int[] ATTRS_22 = {16844159, 2130969188};
    public static final int ATTRS_22_INDEX_0 = 0;
    public static final int ATTRS_22_INDEX_1 = 1;

    public static final int[] ATTRS_23 = {16842804, 16844159, 2130969188};
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;

    /**
     * Single-entry arrays like this one and ATTRS_25 accept only index 0.
     */
    public static final int[] ATTRS_24 = {2130969076};
    public static final int ATTRS_24_INDEX_0 = 0;

    public static final int[] ATTRS_25 = {2130968663};
    public static final int ATTRS_25_INDEX_0 = 0;

    /**
     * Ten entries, running 2130968844 to 2130968848 and then 2130968850 to 2130968854, so
     * 2130968849 is not present. An index cannot be worked out by subtracting the first id:
     * 2130968850 minus 2130968844 is 6, yet that id is at index 5.
     */
    public static final int[] ATTRS_26 = {2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968850,
            2130968851, 2130968852, 2130968853, 2130968854};
    public static final int ATTRS_26_INDEX_0 = 0;
    public static final int ATTRS_26_INDEX_1 = 1;
    public static final int ATTRS_26_INDEX_2 = 2;
    public static final int ATTRS_26_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_6 = 6;
    public static final int ATTRS_26_INDEX_7 = 7;
    public static final int ATTRS_26_INDEX_8 = 8;
    public static final int ATTRS_26_INDEX_9 = 9;

    /**
     * Eight entries, all named from 0 to 7. Position 0 holds 16843039, the same id as ATTRS_06
     * position 3.
     */
    public static final int[] ATTRS_27 = {16843039, 2130968609, 2130968623, 2130968644, 2130968647, 2130968648,
            2130968918, 2130969254};
    public static final int ATTRS_27_INDEX_0 = 0;
    public static final int ATTRS_27_INDEX_1 = 1;
    public static final int ATTRS_27_INDEX_2 = 2;
    public static final int ATTRS_27_INDEX_3 = 3;
    public static final int ATTRS_27_INDEX_4 = 4;
    public static final int ATTRS_27_INDEX_5 = 5;
    public static final int ATTRS_27_INDEX_6 = 6;
    public static final int ATTRS_27_INDEX_7 = 7;

    /**
     * Twenty-five entries. Subtracting 2130969544 from an id gives its index only up to 2130969565
     * at index 21, because 2130969566 is absent. After that gap, 2130969567 sits at index 22, not
     * 23, and 2130969569 is last at 24.
     */
    public static final int[] ATTRS_28 = {2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549,
            2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
            2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565,
            2130969567, 2130969568, 2130969569};
    public static final int ATTRS_28_INDEX_0 = 0;
    public static final int ATTRS_28_INDEX_1 = 1;
    public static final int ATTRS_28_INDEX_2 = 2;
    public static final int ATTRS_28_INDEX_3 = 3;
    public static final int ATTRS_28_INDEX_4 = 4;
    public static final int ATTRS_28_INDEX_5 = 5;
    public static final int ATTRS_28_INDEX_6 = 6;
    public static final int ATTRS_28_INDEX_7 = 7;
    public static final int ATTRS_28_INDEX_8 = 8;
    public static final int ATTRS_28_INDEX_9 = 9;
    public static final int ATTRS_28_INDEX_10 = 10;
    public static final int ATTRS_28_INDEX_11 = 11;
    public static final int ATTRS_28_INDEX_12 = 12;
    public static final int ATTRS_28_INDEX_13 = 13;
    public static final int ATTRS_28_INDEX_14 = 14;
    public static final int ATTRS_28_INDEX_15 = 15;
    public static final int ATTRS_28_INDEX_16 = 16;
    public static final int ATTRS_28_INDEX_17 = 17;
    public static final int ATTRS_28_INDEX_18 = 18;
    public static final int ATTRS_28_INDEX_19 = 19;
    public static final int ATTRS_28_INDEX_20 = 20;
    public static final int ATTRS_28_INDEX_21 = 21;
    public static final int ATTRS_28_INDEX_22 = 22;
    public static final int ATTRS_28_INDEX_23 = 23;
    public static final int ATTRS_28_INDEX_24 = 24;

    /**
     * Sixteen entries. Constants cover 0–10, 12 and 14, so positions 11 (16844165), 13
     * (2130969017) and 15 (2130969605) are unnamed.
     */
    public static final int[] ATTRS_29 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969009, 2130969017, 2130969576, 2130969605};
    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_1 = 1;
    public static final int ATTRS_29_INDEX_2 = 2;
    public static final int ATTRS_29_INDEX_3 = 3;
    public static final int ATTRS_29_INDEX_4 = 4;
    public static final int ATTRS_29_INDEX_5 = 5;
    public static final int ATTRS_29_INDEX_6 = 6;
    public static final int ATTRS_29_INDEX_7 = 7;
    public static final int ATTRS_29_INDEX_8 = 8;
    public static final int ATTRS_29_INDEX_9 = 9;
    public static final int ATTRS_29_INDEX_10 = 10;
    /**
     * Index 12 follows 10 and index 14 follows 12. Each jump passes over one unnamed position.
     */
    public static final int ATTRS_29_INDEX_12 = 12;
    public static final int ATTRS_29_INDEX_14 = 14;

    /**
     * A single entry, read with index 0.
     */
    public static final int[] ATTRS_30 = {2130969603};
    public static final int ATTRS_30_INDEX_0 = 0;

    /**
     * Sixty-two entries, the largest array here. Constants run from 0 to 61 except 52 and 53,
     * which hold 2130969478 and 2130969481.
     */
    public static final int[] ATTRS_31 = {16842766, 16842906, 16843088, 2130968677, 2130968678, 2130968679,
            2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
            2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968921, 2130968922,
            2130968923, 2130968924, 2130968925, 2130968926, 2130968932, 2130968933, 2130968934, 2130968935,
            2130968936, 2130968937, 2130968938, 2130969036, 2130969037, 2130969038, 2130969039, 2130969043,
            2130969044, 2130969045, 2130969046, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406,
            2130969415, 2130969416, 2130969417, 2130969427, 2130969428, 2130969429, 2130969478, 2130969481,
            2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969536, 2130969537, 2130969538};
    public static final int ATTRS_31_INDEX_0 = 0;
    public static final int ATTRS_31_INDEX_1 = 1;
    public static final int ATTRS_31_INDEX_2 = 2;
    public static final int ATTRS_31_INDEX_3 = 3;
    public static final int ATTRS_31_INDEX_4 = 4;
    public static final int ATTRS_31_INDEX_5 = 5;
    public static final int ATTRS_31_INDEX_6 = 6;
    public static final int ATTRS_31_INDEX_7 = 7;
    public static final int ATTRS_31_INDEX_8 = 8;
    public static final int ATTRS_31_INDEX_9 = 9;
    public static final int ATTRS_31_INDEX_10 = 10;
    public static final int ATTRS_31_INDEX_11 = 11;
    public static final int ATTRS_31_INDEX_12 = 12;
    public static final int ATTRS_31_INDEX_13 = 13;
    public static final int ATTRS_31_INDEX_14 = 14;
    public static final int ATTRS_31_INDEX_15 = 15;
    public static final int ATTRS_31_INDEX_16 = 16;
    public static final int ATTRS_31_INDEX_17 = 17;
    public static final int ATTRS_31_INDEX_18 = 18;
    public static final int ATTRS_31_INDEX_19 = 19;
    public static final int ATTRS_31_INDEX_20 = 20;
    public static final int ATTRS_31_INDEX_21 = 21;
    public static final int ATTRS_31_INDEX_22 = 22;
    public static final int ATTRS_31_INDEX_23 = 23;
    public static final int ATTRS_31_INDEX_24 = 24;
    public static final int ATTRS_31_INDEX_25 = 25;
    public static final int ATTRS_31_INDEX_26 = 26;
    public static final int ATTRS_31_INDEX_27 = 27;
    public static final int ATTRS_31_INDEX_28 = 28;
    public static final int ATTRS_31_INDEX_29 = 29;
    public static final int ATTRS_31_INDEX_30 = 30;
    public static final int ATTRS_31_INDEX_31 = 31;
    public static final int ATTRS_31_INDEX_32 = 32;
    public static final int ATTRS_31_INDEX_33 = 33;
    public static final int ATTRS_31_INDEX_34 = 34;
    public static final int ATTRS_31_INDEX_35 = 35;
    public static final int ATTRS_31_INDEX_36 = 36;
    public static final int ATTRS_31_INDEX_37 = 37;
    public static final int ATTRS_31_INDEX_38 = 38;
    public static final int ATTRS_31_INDEX_39 = 39;
    public static final int ATTRS_31_INDEX_40 = 40;
    public static final int ATTRS_31_INDEX_41 = 41;
    public static final int ATTRS_31_INDEX_42 = 42;
    public static final int ATTRS_31_INDEX_43 = 43;
    public static final int ATTRS_31_INDEX_44 = 44;
    public static final int ATTRS_31_INDEX_45 = 45;
    public static final int ATTRS_31_INDEX_46 = 46;
    public static final int ATTRS_31_INDEX_47 = 47;
    public static final int ATTRS_31_INDEX_48 = 48;
    public static final int ATTRS_31_INDEX_49 = 49;
    public static final int ATTRS_31_INDEX_50 = 50;
    public static final int ATTRS_31_INDEX_51 = 51;
    /**
     * Jumps from 51 to 54 over the two unnamed positions. ATTRS_31_INDEX_61 names the final entry,
     * 2130969538.
     */
    public static final int ATTRS_31_INDEX_54 = 54;
    public static final int ATTRS_31_INDEX_55 = 55;
    public static final int ATTRS_31_INDEX_56 = 56;
    public static final int ATTRS_31_INDEX_57 = 57;
    public static final int ATTRS_31_INDEX_58 = 58;
    public static final int ATTRS_31_INDEX_59 = 59;
    public static final int ATTRS_31_INDEX_60 = 60;
    public static final int ATTRS_31_INDEX_61 = 61;

    /**
     * Three entries, all named. Position 0, 16842804, is also position 0 of ATTRS_06 and ATTRS_23.
     */
    public static final int[] ATTRS_32 = {16842804, 2130968927, 2130968928};
    public static final int ATTRS_32_INDEX_0 = 0;
    public static final int ATTRS_32_INDEX_1 = 1;
    public static final int ATTRS_32_INDEX_2 = 2;
}
