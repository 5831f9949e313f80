package app.helpers;

public class LetterValueTable {

    public String[] letters;
    public Integer[] letterNumbers;
    public Integer[] evenValues;
    public Integer[] oddValues;

    public LetterValueTable () {

        evenValues = new Integer[]{2,4,6,8,10,12,14,16,18,20,22,24,26,28,30,32,34,36,38,40,42,44,46,48,50,52};
        oddValues = new Integer[]{1,3,5,7,9,11,13,15,17,19,21,23,25,27,29,31,33,35,37,39,41,43,45,47,49,51};
        letterNumbers = new Integer[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26};
        letters = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    }

    // Returns the alphabet position of the first character, or 0 if it is not a letter A-Z
    public int letterToNumber(String letter) {

        // Only the first character counts, and an empty string throws
        // StringIndexOutOfBoundsException. Matching ignores case, so "b" gives 2.
        Character l = letter.charAt(0);

        int index = 0;
        boolean searching = true;

        while (searching && index < letters.length) {
            searching = !letters[index].equalsIgnoreCase(String.valueOf(l));
            index++;
        }

        // The loop steps once past the match, so index moves back. With no match searching stays
        // true and 0 is returned.
        index--;

        return searching ? 0 : letterNumbers[index];

    }
}
