package text;

public final class StringConcat {
    /** The text followed by the number: ("rank: ", 3) gives "rank: 3". */
    public static String concat(String text, int number) {
        return text + number;
    }
}
