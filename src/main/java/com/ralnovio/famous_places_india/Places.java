/*
 * Holds one place, one row of the places table. The two-argument constructor fills only the name
 * and image for the list screen, leaving id at 0 and the other fields null. The seven-argument
 * constructor fills every column for the detail screen. Fields are public and are read both
 * directly and through the getters.
 */
package com.ralnovio.famous_places_india;

public class Places {

    public int id;
    public String place_name;
    public String description;
    public String state;
    public String built_in;
    public String built_by;
    public String image;

    /**
     * Used by getPlaceName, which reads only these two columns.
     */
    public Places(String place_name, String image) {
        this.place_name = place_name;
        this.image = image;
    }

    @Override
    public String toString() {
        return "Places{" +
                "id=" + id +
                ", place_name='" + place_name + '\'' +
                ", description='" + description + '\'' +
                ", state='" + state + '\'' +
                ", built_in='" + built_in + '\'' +
                ", built_by='" + built_by + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    /**
     * The argument order matches the column order that getInfo reads by index.
     */
    public Places(int id, String place_name, String description, String state, String built_in, String built_by, String image) {
        this.id = id;
        this.place_name = place_name;
        this.description = description;
        this.state = state;
        this.built_in = built_in;
        this.built_by = built_by;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBuilt_in() {
        return built_in;
    }

    public void setBuilt_in(String built_in) {
        this.built_in = built_in;
    }

    public String getBuilt_by() {
        return built_by;
    }

    public void setBuilt_by(String built_by) {
        this.built_by = built_by;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
