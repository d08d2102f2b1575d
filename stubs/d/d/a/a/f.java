// Stand-in for ExoMedia's listener interfaces, under the short names the code uses.
package d.d.a.a;

public class f {
    // OnCompletionListener
    public interface b_2 {
        void a();
    }

    // OnErrorListener
    public interface c_2 {
        boolean a(Exception e);
    }

    // OnPreparedListener
    public interface d_2 {
        void a();
    }
}
