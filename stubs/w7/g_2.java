// Stand-in for Firebase components' registrar processor (w7.g_2): a gives the components a registrar offers.
package w7;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface g_2 {
    List a(ComponentRegistrar registrar);
}
