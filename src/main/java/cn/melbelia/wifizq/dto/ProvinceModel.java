/*
 * Top level of the province-city-district tree: a province's id, short name, full name and its
 * list of cities.
 */
package cn.melbelia.wifizq.dto;

import java.util.List;

/**
 * A province of area.xml with its cities.
 */
public class ProvinceModel implements AreaModelInterface {

    private String id;
    private String name;
    private String fullName;
    /**
     * Getter and setter pass the same list reference, so edits made through getCityList change
     * this object; it is null until set.
     */
    private List<CityModel> cityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
