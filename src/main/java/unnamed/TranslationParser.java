package unnamed;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Takes the translated text out of the translation service's reply. The reply is a JSON array
 * whose first element lists the translated pieces, each an array that starts with the translated
 * text, for example [[["مرحبا بالعالم","hello world",null,null,1]],null,"en"].
 */
public class TranslationParser {

    public TranslationParser(Context context) {
    }

    /**
     * Joins the pieces in order. A reply of another shape gives "", which the caller shows as no
     * result.
     */
    public String parse(String response) {
        StringBuilder text = new StringBuilder();
        try {
            JsonElement root = JsonParser.parseString(response);
            if (!root.isJsonArray() || root.getAsJsonArray().size() == 0 || !root.getAsJsonArray().get(0).isJsonArray()) {
                return "";
            }
            for (JsonElement piece : root.getAsJsonArray().get(0).getAsJsonArray()) {
                JsonArray parts = piece.getAsJsonArray();
                if (parts.size() > 0 && !parts.get(0).isJsonNull()) {
                    text.append(parts.get(0).getAsString());
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            return "";
        }
        return text.toString();
    }
}
