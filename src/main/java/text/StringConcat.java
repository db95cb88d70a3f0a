package text;

public final class StringConcat {
    /** The text followed by the number: ("rank: ", 3) gives "rank: 3". */
    public static String concat(String str, int i10) {
        return str + i10;
    }
}
