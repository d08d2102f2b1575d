// Stand-in for Google Mobile Ads' LoadAdError (ad service, not rebuilt), under the short name the
// code uses.
package d.e.b.b.a;

public class m {
    public final String message;

    public m(String message) {
        this.message = message;
    }
}
