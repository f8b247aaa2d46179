package b;

public final class f_2 extends c0.d_2 implements b0.a_2 {
    public static final f_2 a = new f_2(0);

    public f_2(int arity) {
        super(arity);
    }

    /**
     * The result ranges from 65536 to 2147483647. Bound 2147418112 plus 65536 reaches
     * Integer.MAX_VALUE exactly, so it cannot overflow.
     */
    @Override
    public final Object a() {
        // random request code of at least 65536
        return Integer.valueOf(e0.e_2.b.a().nextInt(2147418112) + 65536);
    }
}
