/*
 * Builds a fixed table of 50 HeroInfo entries and serves them by id. The constructor first writes
 * each entry into a temporary array in row order. It then uses SETTINGS_MAPPINGS to give every row
 * its final id and slot, so a row's position in the source is not its id. Prices are assigned last
 * from the final slot, and getInfo reads the finished table.
 */
package com.pelmefen.runcandyrun.scenes.common;

public class HeroSettings {
    /**
     * Length of both tmpList and list, and the number of values in SETTINGS_MAPPINGS. Every index
     * below it must be filled in tmpList, or the loops at the end of the constructor hit a null.
     */
    public static final int SETTINGS_COUNT = 50;
    /**
     * Row i of the constructor becomes the entry with id SETTINGS_MAPPINGS[i]. The values are a
     * permutation of 0 to 49, each appearing once, which is what leaves no null slot in list. For
     * example, row 1 becomes id 26 and row 49 keeps id 49.
     */
    public static final int [] SETTINGS_MAPPINGS = {0, 26, 15, 9, 31, 47, 5, 21, 4, 11, 37, 10, 42, 12, 40, 7, 43, 35, 30, 46, 45, 44, 23, 22, 2, 48, 8, 34, 39, 14, 28, 17, 18, 16, 33, 32, 29, 38, 6, 19, 41, 20, 1, 24, 36, 27, 25, 3, 13, 49};

    /**
     * Indexed by final id, so list[k].id == k for every k once the constructor returns.
     */
    private HeroInfo [] list;

    public HeroSettings() {

        // Rows are staged here first because their final slots are only known once the mapping is
        // applied.
        HeroInfo [] tmpList = new HeroInfo[SETTINGS_COUNT];
        // Across all rows, the third argument counts up from 0 and restarts whenever the second
        // argument changes. Within a row the six array arguments share one length, three in most
        // rows. The first int array is a 0 followed by 1s, and the last argument is 1.5f
        // throughout.
        tmpList[0] = new HeroInfo(1, 0, 0, 50, 1.0f, new int[]{0, 1, 1}, new int[]{7, -7, 27}, new int[]{4, -29, -23}, new float[] {0.6f, 1.1f, 0.6f}, new int[]{0, 0, 24}, new int[]{0, 1, 1}, 1.5f);
        tmpList[1] = new HeroInfo(1, 0, 1, 50, 0.9f, new int[]{0, 1, 1}, new int[]{9, -19, 24}, new int[]{8, -18, -29}, new float[] {0.8f, 0.7f, 0.6f}, new int[]{-16, -46, 37}, new int[]{0, 1, 1}, 1.5f);
        tmpList[2] = new HeroInfo(1, 0, 2, 50, 0.8f, new int[]{0, 1, 1}, new int[]{2, -38, 39}, new int[]{1, -1, -4}, new float[] {0.8f, 0.8f, 0.6f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        // One of two rows whose arrays have four elements instead of three (row 45 is the other),
        // with all six array arguments lengthened together.
        tmpList[3] = new HeroInfo(1, 0, 3, 50, 1.0f, new int[]{0, 1, 1, 1}, new int[]{3, -33, 3, 39}, new int[]{14, -8, -29, -9}, new float[] {0.9f, 1.0f, 1.0f, 1.0f}, new int[]{0, -55, 0, 55}, new int[]{0, 3, 3, 3}, 1.5f);
        tmpList[4] = new HeroInfo(1, 0, 4, 50, 0.9f, new int[]{0, 1, 1}, new int[]{5, -7, 27}, new int[]{8, -29, -23}, new float[] {0.6f, 1.1f, 0.7f}, new int[]{7, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[5] = new HeroInfo(1, 0, 5, 50, 1.0f, new int[]{0, 1, 1}, new int[]{0, -23, 27}, new int[]{12, -23, -23}, new float[] {0.6f, 1.0f, 1.0f}, new int[]{0, 0, 0}, new int[]{0, 3, 3}, 1.5f);
        tmpList[6] = new HeroInfo(1, 0, 6, 50, 1.1f, new int[]{0, 1, 1}, new int[]{12, -12, 19}, new int[]{5, -16, -25}, new float[] {0.6f, 0.8f, 0.8f}, new int[]{-10, -23, -3}, new int[]{0, 1, 1}, 1.5f);
        tmpList[7] = new HeroInfo(1, 0, 7, 50, 0.6f, new int[]{0, 1, 1}, new int[]{1, -26, 29}, new int[]{17, -15, -16}, new float[] {0.7f, 0.9f, 0.9f}, new int[]{0, 0, 7}, new int[]{0, 1, 1}, 1.5f);
        // The only row with eight-element arrays; the six arrays still match one another in
        // length.
        tmpList[8] = new HeroInfo(1, 0, 8, 50, 1.2f, new int[]{0, 1, 1, 1, 1, 1, 1, 1}, new int[]{-18, 22, -42, -9, 30, -19, 21, 44}, new int[]{-30, -40, 0, 13, -6, 43, 35, 18}, new float[] {0.4f, 0.4f, 0.5f, 0.6f, 0.5f, 0.4f, 0.4f, 0.4f}, new int[]{135, 38, -73, 122, 88, -163, -37, 116}, new int[]{0, 1, 1, 1, 1, 1, 1, 1}, 1.5f);
        tmpList[9] = new HeroInfo(1, 0, 9, 50, 0.8f, new int[]{0, 1, 1}, new int[]{2, -32, 36}, new int[]{-8, -24, -25}, new float[] {0.6f, 1.1f, 1.1f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[10] = new HeroInfo(1, 0, 10, 50, 0.7f, new int[]{0, 1, 1}, new int[]{4, -8, 11}, new int[]{-9, -35, -35}, new float[] {0.6f, 1.1f, 1.1f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);
        tmpList[11] = new HeroInfo(1, 0, 11, 50, 0.7f, new int[]{0, 1, 1}, new int[]{0, -10, 10}, new int[]{1, -30, -30}, new float[] {0.6f, 1.1f, 1.1f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);
        tmpList[12] = new HeroInfo(1, 0, 12, 50, 0.7f, new int[]{0, 1, 1}, new int[]{0, -10, 10}, new int[]{1, -34, -34}, new float[] {1.0f, 1.1f, 1.1f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);
        tmpList[13] = new HeroInfo(1, 0, 13, 50, 0.8f, new int[]{0, 1, 1}, new int[]{2, -8, 9}, new int[]{2, -29, -29}, new float[] {0.8f, 0.9f, 0.9f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);
        tmpList[14] = new HeroInfo(1, 0, 14, 50, 1.0f, new int[]{0, 1, 1}, new int[]{6, -16, 22}, new int[]{11, -8, -12}, new float[] {0.6f, 0.8f, 0.7f}, new int[]{-10, -25, 19}, new int[]{0, 1, 1}, 1.5f);
        tmpList[15] = new HeroInfo(1, 0, 15, 50, 0.9f, new int[]{0, 1, 1}, new int[]{7, -20, 35}, new int[]{-1, -21, -11}, new float[] {0.5f, 1.1f, 0.7f}, new int[]{0, 0, 19}, new int[]{0, 1, 1}, 1.5f);
        tmpList[16] = new HeroInfo(1, 0, 16, 50, 1.0f, new int[]{0, 1, 1}, new int[]{-2, -29, 32}, new int[]{4, -26, -18}, new float[] {0.6f, 0.7f, 0.7f}, new int[]{5, 0, 24}, new int[]{0, 1, 1}, 1.5f);
        // Differs from the rows around it in its first argument (0 instead of 1) and its fourth
        // (45 instead of 50).
        tmpList[17] = new HeroInfo(0, 0, 17, 45, 0.8f, new int[]{0, 1, 1}, new int[]{0, -15, 15}, new int[]{10, -20, -18}, new float[] {0.5f, 0.5f, 0.5f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);
        tmpList[18] = new HeroInfo(1, 0, 18, 50, 0.7f, new int[]{0, 1, 1}, new int[]{7, -9, 27}, new int[]{12, -15, -20}, new float[] {0.7f, 0.8f, 0.7f}, new int[]{0, 16, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[19] = new HeroInfo(1, 0, 19, 50, 0.9f, new int[]{0, 1, 1}, new int[]{0, -3, 31}, new int[]{6, -30, -15}, new float[] {0.7f, 0.7f, 0.5f}, new int[]{177, 0, 56}, new int[]{0, 1, 1}, 1.5f);
        tmpList[20] = new HeroInfo(1, 0, 20, 50, 0.8f, new int[]{0, 1, 1}, new int[]{5, -30, 36}, new int[]{5, -13, -12}, new float[] {0.6f, 0.8f, 0.8f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[21] = new HeroInfo(1, 0, 21, 50, 1.0f, new int[]{0, 1, 1}, new int[]{6, -18, 33}, new int[]{7, -16, -7}, new float[] {0.6f, 0.8f, 0.5f}, new int[]{11, -5, 25}, new int[]{0, 1, 1}, 1.5f);
        tmpList[22] = new HeroInfo(1, 0, 22, 50, 0.8f, new int[]{0, 1, 1}, new int[]{12, -12, 19}, new int[]{5, -16, -25}, new float[] {0.6f, 0.8f, 0.8f}, new int[]{-17, -23, -3}, new int[]{0, 1, 1}, 1.5f);
        tmpList[23] = new HeroInfo(1, 0, 23, 50, 0.9f, new int[]{0, 1, 1}, new int[]{0, -25, 31}, new int[]{-10, -23, -20}, new float[] {0.5f, 0.8f, 0.8f}, new int[]{0, 8, 7}, new int[]{0, 2, 2}, 1.5f);
        tmpList[24] = new HeroInfo(1, 0, 24, 50, 0.8f, new int[]{0, 1, 1}, new int[]{0, -31, 28}, new int[]{3, -15, -16}, new float[] {0.4f, 0.7f, 0.7f}, new int[]{0, -24, 8}, new int[]{0, 1, 1}, 1.5f);
        tmpList[25] = new HeroInfo(1, 0, 25, 50, 1.0f, new int[]{0, 1, 1}, new int[]{1, -34, 35}, new int[]{1, -19, -19}, new float[] {0.6f, 1.1f, 1.1f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[26] = new HeroInfo(1, 0, 26, 50, 0.6f, new int[]{0, 1, 1}, new int[]{2, -6, 7}, new int[]{4, -15, -15}, new float[] {0.6f, 0.7f, 0.7f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);
        tmpList[27] = new HeroInfo(1, 0, 27, 50, 0.7f, new int[]{0, 1, 1}, new int[]{0, -33, 37}, new int[]{0, -8, -8}, new float[] {0.6f, 0.8f, 0.8f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[28] = new HeroInfo(1, 0, 28, 50, 0.8f, new int[]{0, 1, 1}, new int[]{2, -11, 9}, new int[]{6, -26, -26}, new float[] {1.0f, 1.0f, 1.0f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);
        tmpList[29] = new HeroInfo(0, 0, 29, 50, 0.8f, new int[]{0, 1, 1}, new int[]{14, -18, 10}, new int[]{15, -2, -18}, new float[] {0.8f, 0.7f, 0.6f}, new int[]{-10, -10, -35}, new int[]{0, 1, 1}, 1.5f);
        tmpList[30] = new HeroInfo(1, 0, 30, 50, 0.9f, new int[]{0, 1, 1}, new int[]{1, -11, 8}, new int[]{10, -24, -24}, new float[] {1.0f, 1.0f, 1.0f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);
        // Start of the rows whose second argument is 1. These eleven rows, through row 41, all
        // pass 0 first and 70 as the fourth argument, and the third argument restarts from 0.
        tmpList[31] = new HeroInfo(0, 1, 0, 70, 1.2f, new int[]{0, 1, 1}, new int[]{0, -15, 14}, new int[]{-33, -56, -55}, new float[] {0.6f, 0.35f, 0.6f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[32] = new HeroInfo(0, 1, 1, 70, 1.0f, new int[]{0, 1, 1}, new int[]{1, -25, 38}, new int[]{-28, -55, -42}, new float[] {0.6f, 0.8f, 0.8f}, new int[]{6, 0, 3}, new int[]{0, 1, 1}, 1.5f);
        tmpList[33] = new HeroInfo(0, 1, 2, 70, 0.9f, new int[]{0, 1, 1}, new int[]{2, -25, 31}, new int[]{-41, -59, -49}, new float[] {0.6f, 0.6f, 0.5f}, new int[]{2, 0, 3}, new int[]{0, 1, 1}, 1.5f);
        tmpList[34] = new HeroInfo(0, 1, 3, 70, 0.7f, new int[]{0, 1, 1}, new int[]{0, -12, 8}, new int[]{8, -19, -19}, new float[] {0.6f, 1.0f, 1.0f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);
        tmpList[35] = new HeroInfo(0, 1, 4, 70, 0.8f, new int[]{0, 1, 1}, new int[]{-3, -14, 14}, new int[]{-37, -60, -51}, new float[] {0.5f, 0.5f, 0.35f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[36] = new HeroInfo(0, 1, 5, 70, 1.2f, new int[]{0, 1, 1}, new int[]{-1, -17, 14}, new int[]{-39, -60, -60}, new float[] {0.6f, 0.6f, 0.6f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[37] = new HeroInfo(0, 1, 6, 70, 1.1f, new int[]{0, 1, 1}, new int[]{-2, -19, 15}, new int[]{4, -16, -16}, new float[] {0.6f, 0.6f, 0.6f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[38] = new HeroInfo(0, 1, 7, 70, 1.0f, new int[]{0, 1, 1}, new int[]{0, -15, 17}, new int[]{-33, -56, -53}, new float[] {0.6f, 1.0f, 1.0f}, new int[]{0, 0, 0}, new int[]{0, 3, 3}, 1.5f);
        tmpList[39] = new HeroInfo(0, 1, 8, 70, 0.9f, new int[]{0, 1, 1}, new int[]{0, -18, 16}, new int[]{5, -20, -20}, new float[] {0.6f, 1.1f, 1.1f}, new int[]{0, 0, 0}, new int[]{0, 3, 3}, 1.5f);
        tmpList[40] = new HeroInfo(0, 1, 9, 70, 1.0f, new int[]{0, 1, 1}, new int[]{1, -25, 38}, new int[]{-28, -55, -42}, new float[] {0.6f, 0.8f, 0.8f}, new int[]{6, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[41] = new HeroInfo(0, 1, 10, 70, 1.0f, new int[]{0, 1, 1}, new int[]{3, -20, 21}, new int[]{0, -24, -25}, new float[] {0.6f, 0.9f, 0.7f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        // Start of the rows whose second argument is 2, running to row 49 with the third argument
        // again restarting at 0.
        tmpList[42] = new HeroInfo(0, 2, 0, 50, 1.0f, new int[]{0, 1, 1}, new int[]{27, 3, 31}, new int[]{-11, -35, -36}, new float[] {0.6f, 0.9f, 0.7f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[43] = new HeroInfo(0, 2, 1, 50, 1.2f, new int[]{0, 1, 1}, new int[]{6, -7, 27}, new int[]{4, -29, -23}, new float[] {0.6f, 1.1f, 0.7f}, new int[]{0, 0, 0}, new int[]{0, 1, 1}, 1.5f);
        tmpList[44] = new HeroInfo(0, 2, 2, 50, 1.0f, new int[]{0, 1, 1}, new int[]{28, -10, 36}, new int[]{3, -27, -22}, new float[] {0.6f, 0.7f, 0.7f}, new int[]{0, 0, 24}, new int[]{0, 1, 1}, 1.5f);
        tmpList[45] = new HeroInfo(0, 2, 3, 50, 1.2f, new int[]{0, 1, 1, 1}, new int[]{23, 27, 14, 38}, new int[]{7, -40, -22, -21}, new float[] {0.8f, 0.6f, 0.6f, 0.6f}, new int[]{4, 0, 7, -2}, new int[]{0, 1, 1, 1}, 1.5f);
        tmpList[46] = new HeroInfo(0, 2, 4, 50, 0.9f, new int[]{0, 1, 1}, new int[]{28, -10, 36}, new int[]{3, -27, -22}, new float[] {0.6f, 0.7f, 0.7f}, new int[]{0, 0, 24}, new int[]{0, 1, 1}, 1.5f);
        tmpList[47] = new HeroInfo(0, 2, 5, 50, 1.1f, new int[]{0, 1, 1}, new int[]{23, -10, 36}, new int[]{2, -27, -22}, new float[] {0.6f, 0.7f, 0.7f}, new int[]{0, 0, 24}, new int[]{0, 1, 1}, 1.5f);
        tmpList[48] = new HeroInfo(0, 2, 6, 50, 1.0f, new int[]{0, 1, 1}, new int[]{3, -1, 8}, new int[]{-13, -30, -30}, new float[] {0.7f, 0.6f, 0.5f}, new int[]{0, 0, 3}, new int[]{0, 2, 2}, 1.5f);
        tmpList[49] = new HeroInfo(0, 2, 7, 50, 0.9f, new int[]{0, 1, 1}, new int[]{3, -5, 4}, new int[]{28, -18, -18}, new float[] {0.7f, 0.5f, 0.5f}, new int[]{0, 0, 0}, new int[]{0, 2, 2}, 1.5f);

        list = new HeroInfo[SETTINGS_COUNT];
        for (int i=0; i<SETTINGS_COUNT; i++) {
            // Whatever id the HeroInfo constructor stored is overwritten with the mapped value, so
            // id matches the slot the entry lands in rather than the row it was built in.
            tmpList[i].id = SETTINGS_MAPPINGS[i];
            list[SETTINGS_MAPPINGS[i]] = tmpList[i];
        }

        // Runs after the mapping, so the price follows the final id: row 1 ends at id 26 and gets
        // 2600, while row 0 stays at id 0 and gets 0. Any price set by the HeroInfo constructor is
        // replaced. The loop needs every slot filled, which the permutation in SETTINGS_MAPPINGS
        // provides.
        for (int i=0; i<SETTINGS_COUNT; i++) list[i].price = i*100;
    }

    /**
     * Direct array lookup by final id with no range check, so an id outside 0 to 49 throws
     * ArrayIndexOutOfBoundsException. It returns the stored entry itself, so changes made to it
     * are seen by later calls.
     */
    public HeroInfo getInfo(int id) {
        return list[id];
    }
}
