/*
 * Adds JSON parsing to the model contract; compose() returns null unless a subclass overrides it.
 */
package app.gamedetail;

import org.json.JSONObject;

public abstract class JsonModel extends CursorEntity {

    public abstract void parse(JSONObject object);

    public JSONObject compose() {
        return null;
    }

}
