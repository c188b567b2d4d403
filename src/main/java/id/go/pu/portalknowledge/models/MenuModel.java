/*
 * Holds drawableId, name and a totNotif count for one entry; implementing Serializable lets
 * instances go through Java serialization.
 */
package id.go.pu.portalknowledge.models;

import java.io.Serializable;

public class MenuModel implements Serializable{
    private int drawableId;
    /**
     * name is public, so other code can change it directly; the other two fields are private and
     * reachable only through getters.
     */
    public String name;
    private int totNotif;

    public MenuModel(int drawableId, String name, int totNotif) {
        this.drawableId = drawableId;
        this.name = name;
        this.totNotif = totNotif;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    public int getTotNotif() {
        return totNotif;
    }

}
