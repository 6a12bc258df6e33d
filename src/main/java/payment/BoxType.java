package payment;

/**
 * The payment options the purchase screen offers, one per market or channel: the in-app stores
 * (japan, apple), PayPal, and the local transfer boxes for Vietnam, Indonesia, Korea, China and
 * Russia.
 */
public enum BoxType {
    japan,
    viet_nam,
    indo,
    paypal,
    han_quoc,
    trung_quoc,
    apple,
    nga
}
