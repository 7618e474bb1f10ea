import com.solmerix.syj2xyb.ccgame.R;

// Prints a few resource ids, each read from R by type and name.
public class ShowIds {
    public static void main(String[] args) {
        System.out.printf("string/app_name 0x%08x%n", R.string.app_name);
        System.out.printf("layout/activity_main 0x%08x%n", R.layout.activity_main);
        System.out.printf("id/webView 0x%08x%n", R.id.webView);
    }
}
