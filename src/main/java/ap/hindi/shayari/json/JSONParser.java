package ap.hindi.shayari.json;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    // an unreadable server leaves the body empty, which JSONObject refuses with a JSONException
    public JSONObject getJSONFromUrl(String url) throws JSONException {
        StringBuilder json = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                json.append(line).append('\n');
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new JSONObject(json.toString());
    }
}
