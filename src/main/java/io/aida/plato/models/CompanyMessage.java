package io.aida.plato.models;

import org.json.JSONObject;

/**
 * A message an author sent to a company: its subject and text, with the author and the company.
 */
public class CompanyMessage {
    private final JSONObject json;

    public CompanyMessage(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getSubject() {
        return json.optString("subject");
    }

    public String getMessage() {
        return json.optString("message");
    }

    public Author getAuthor() {
        JSONObject author = json.optJSONObject("author");
        return new Author(author != null ? author : new JSONObject());
    }

    public Company getCompany() {
        JSONObject company = json.optJSONObject("company");
        return new Company(company != null ? company : new JSONObject());
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
