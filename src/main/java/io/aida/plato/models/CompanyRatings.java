/*
 * A list of a company's ratings, either empty or built from a JSON array with one Rating per
 * element.
 */
package io.aida.plato.models;

import io.aida.plato.utils.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A company's ratings.
 */
public class CompanyRatings extends ArrayList<Rating> {
    public CompanyRatings() {
    }

    public CompanyRatings(JSONArray json) {
        super(JsonHelper.list(json, Rating::new));
    }
}
