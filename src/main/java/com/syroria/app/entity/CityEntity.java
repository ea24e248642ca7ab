package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * The provinces and their cities of the city.json asset: each province p with its cities c, each
 * city with its name n.
 */
@Data
public class CityEntity {

    private List<Province> cityList;

    @Data
    public static class Province {

        private String p;
        private List<City> c;

        @Data
        public static class City {

            private String n;
        }
    }
}
