/*
 * Holds one logo's quiz data as mutable fields, each with a plain getter and setter and no
 * validation or derived values. Ten int fields carry ids, points, the star count, hint point
 * values and the unlock level. Ten String fields carry the name, image, hints, similar characters,
 * slogan and country facts. Declarations are interleaved with the accessors, which does not change
 * behavior, because Java resolves fields regardless of their order.
 */
package com.zenrivik.logoquiz.sudoku.puzzle.carlogo.trivia.brandlogo.game.Model;

public class Model_logo {
    public String getSimilarcharacter() {
        return similarcharacter;
    }

    public void setSimilarcharacter(String similarcharacter) {
        this.similarcharacter = similarcharacter;
    }

    public int getLogostar() {
        return logostar;
    }

    public void setLogostar(int logostar) {
        this.logostar = logostar;
    }

    String similarcharacter;
    int logostar;
    int logo_id;
    int level_id;
    int point;
    /**
     * is_solved is an int, not a boolean, and nothing here limits it to 0 or 1; any meaning of
     * other values is left to callers.
     */
    int is_solved;
    int point_received;
    int first_hint_point;
    /**
     * secon_hint_point and its accessors getSecon_hint_point and setSecon_hint_point use this
     * spelling, while the text field is second_hint, so a search for one name will not find the
     * other.
     */
    int secon_hint_point;
    int unlock_level;

    public int getFb_life_line_point() {
        return fb_life_line_point;
    }

    public void setFb_life_line_point(int fb_life_line_point) {
        this.fb_life_line_point = fb_life_line_point;
    }

    /**
     * Declared after its accessors like several other fields here; it is a plain int that stays 0
     * until set.
     */
    int fb_life_line_point;

    public int getLogo_id() {
        return logo_id;
    }

    public void setLogo_id(int logo_id) {
        this.logo_id = logo_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getIs_solved() {
        return is_solved;
    }

    public void setIs_solved(int is_solved) {
        this.is_solved = is_solved;
    }

    public int getPoint_received() {
        return point_received;
    }

    public void setPoint_received(int point_received) {
        this.point_received = point_received;
    }

    public int getFirst_hint_point() {
        return first_hint_point;
    }

    public void setFirst_hint_point(int first_hint_point) {
        this.first_hint_point = first_hint_point;
    }

    public int getSecon_hint_point() {
        return secon_hint_point;
    }

    public void setSecon_hint_point(int secon_hint_point) {
        this.secon_hint_point = secon_hint_point;
    }

    public int getUnlock_level() {
        return unlock_level;
    }

    public void setUnlock_level(int unlock_level) {
        this.unlock_level = unlock_level;
    }

    public String getLogo_name() {
        return logo_name;
    }

    public void setLogo_name(String logo_name) {
        this.logo_name = logo_name;
    }

    String logo_name;

    public String getFirst_hint() {
        return first_hint;
    }

    public void setFirst_hint(String first_hint) {
        this.first_hint = first_hint;
    }

    public String getSecond_hint() {
        return second_hint;
    }

    public void setSecond_hint(String second_hint) {
        this.second_hint = second_hint;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public String getTotal_area() {
        return total_area;
    }

    public void setTotal_area(String total_area) {
        this.total_area = total_area;
    }

    String first_hint;
    String second_hint;
    String country_name;
    String capital;
    /**
     * population and total_area are Strings, so their text is kept exactly as set, and comparing
     * or summing them needs parsing first.
     */
    String population;
    String total_area;

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    String slogan;

    public String getLogo_image() {
        return logo_image;
    }

    public void setLogo_image(String logo_image) {
        this.logo_image = logo_image;
    }

    /**
     * logo_image stays null until its setter runs, like every String field here.
     */
    String logo_image;

}
