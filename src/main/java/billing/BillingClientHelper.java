package billing;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads purchases from the Play billing service for the Facebook SDK's purchase logging (its
 * InAppPurchaseEventManager). Billing is not served here: no service is ever bound, so every query
 * answers unpaid (no purchases).
 */
public final class BillingClientHelper {
    public static final BillingClientHelper instance = new BillingClientHelper();

    private BillingClientHelper() {
    }

    /** The one-time ("inapp") purchases: none. */
    public static ArrayList<String> getPurchases(Context context, Object service) {
        return new ArrayList<>();
    }

    public Class<?> loadClass(Context context, String className) {
        try {
            return context.getClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public Method findMethod(Class<?> clazz, String methodName) {
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(methodName)) {
                return method;
            }
        }
        return null;
    }

    /** The purchase history: none. */
    public List<String> getPurchaseHistory(Context context, Object service) {
        return new ArrayList<>();
    }

    /** The purchases of a type ("inapp" or "subs"): none. */
    public List<String> getPurchasesOfType(Context context, String type, Object service) {
        return new ArrayList<>();
    }

    public ArrayList<String> toPurchaseList(List<String> purchases) {
        return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }
}
