// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): RecognizerOptions is TextRecognizerOptions
// (the Latin script recogniser's options), under the name the app imports.
package options;

public class RecognizerOptions {
    public String getLoggingName() {
        return "play-services-mlkit-text-recognition";
    }

    public boolean getIsThickClient() {
        return false;
    }
}
