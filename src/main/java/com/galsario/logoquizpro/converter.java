/*
 * Maps a number from 1 to 26 to the matching lowercase letter of the alphabet, and any other value
 * to "wit".
 */
package com.galsario.logoquizpro;

public class converter {
    /**
     * Each case picks one letter, e.g. 1 gives "a", 3 gives "c" and 26 gives "z".
     */
    public static String alfabet(int num) {
        String fileName;
        switch (num) {
            case 1:  fileName = "a";
                break;
            case 2:  fileName = "b";
                break;
            case 3:  fileName = "c";
                break;
            case 4:  fileName = "d";
                break;
            case 5:  fileName = "e";
                break;
            case 6:  fileName = "f";
                break;
            case 7:  fileName = "g";
                break;
            case 8:  fileName = "h";
                break;
            case 9:  fileName = "i";
                break;
            case 10: fileName = "j";
                break;
            case 11: fileName = "k";
                break;
            case 12: fileName = "l";
                break;
            case 13: fileName = "m";
                break;
            case 14: fileName = "n";
                break;
            case 15: fileName = "o";
                break;
            case 16: fileName = "p";
                break;
            case 17: fileName = "q";
                break;
            case 18: fileName = "r";
                break;
            case 19: fileName = "s";
                break;
            case 20: fileName = "t";
                break;
            case 21: fileName = "u";
                break;
            case 22: fileName = "v";
                break;
            case 23: fileName = "w";
                break;
            case 24: fileName = "x";
                break;
            case 25: fileName = "y";
                break;
            case 26: fileName = "z";
                break;
            // Covers 0, negative numbers and anything above 26, e.g. 27 also gives "wit".
            default: fileName = "wit";
        }

        return fileName;
    }
}
