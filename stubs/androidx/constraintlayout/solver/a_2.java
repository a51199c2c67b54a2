// Stand-in for a shrunk string-builder helper that the code shrinker placed in androidx.constraintlayout.solver.
package androidx.constraintlayout.solver;

public final class a_2 {
    private a_2() {
    }

    /**
     * prefix, first, separator, second: e(5000, 5001, "client_port=", "-") gives
     * "client_port=5000-5001".
     */
    public static String e(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
