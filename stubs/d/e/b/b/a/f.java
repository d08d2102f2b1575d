// Stand-in for Google Mobile Ads' AdRequest (ad service, not rebuilt), under the short names the
// code uses: the request and its builder.
package d.e.b.b.a;

public class f {
    public f(a builder) {
    }

    public static class a {
    }
}
