package io.aida.plato.models;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A company's ratings.
 */
public class CompanyRatings extends ArrayList<Rating> {
    public CompanyRatings() {
    }

    public CompanyRatings(JSONArray json) {
        for (int i = 0; json != null && i < json.length(); i++) {
            add(new Rating(json.optJSONObject(i)));
        }
    }
}
