/*
 * Loads company messages from the server in three ways and sends new ones. The company and author
 * queries let the server filter. The my-companies load first fetches the author's companies and
 * collects their ids, then keeps only the messages whose company_id is among them. All three go
 * through the private load helper, which parses the array, filters when given ids and wraps the
 * result in a MessageList; any failure answers false with null.
 */
package io.aida.plato.services;

import android.content.Context;

import io.aida.plato.AppContext;
import io.aida.plato.models.Author;
import io.aida.plato.models.Company;
import io.aida.plato.models.CompanyMessage;
import io.aida.plato.models.MessageList;
import io.aida.plato.utils.JsonHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Company messages: GET /company_messages?company_id= or ?author_id=, those to the author's
 * companies (GET /companies?author_id=); POST /company_messages sends one.
 */
public class MessageLoader {
    private final ServerClient client;

    public MessageLoader(Context context, AppContext appContext) {
        this.client = new ServerClient(context, appContext);
    }

    public void loadCompanyMessages(Author author, Company company, Callback<MessageList> callback) {
        load("/company_messages?company_id=" + company.getId(), null, callback);
    }

    public void loadMyCompanyMessages(Author author, final Callback<MessageList> callback) {
        client.get("/companies?author_id=" + author.getId(), new Callback<String>() {
            @Override
            public void onResult(boolean success, String companies) {
                if (success) {
                    // A set gives quick membership tests during filtering and drops duplicate
                    // company ids.
                    Set<String> ids = new HashSet<>();
                    JSONArray list = JsonHelper.parseArray(companies);
                    for (int i = 0; i < list.length(); i++) {
                        ids.add(list.optJSONObject(i).optString("id"));
                    }
                    // Fetches every message without a server filter and narrows them on the
                    // device; with no companies the set is empty, so the list comes back empty
                    // with success true.
                    load("/company_messages", ids, callback);
                } else {
                    // If the company lookup fails, no message request is made.
                    callback.onResult(false, null);
                }
            }
        });
    }

    public void loadAllMessages(Author author, Callback<MessageList> callback) {
        load("/company_messages?author_id=" + author.getId(), null, callback);
    }

    public void sendMessage(Author author, Company company, String subject, String message, final Callback<CompanyMessage> callback) {
        // The author and company are embedded as full JSON objects, reparsed from their text,
        // alongside their ids. Map.of rejects null values, so every field must be non-null.
        JSONObject json = new JSONObject(Map.of("subject", subject, "message", message,
                "author", JsonHelper.parse(author.toString()), "author_id", author.getId(),
                "company", JsonHelper.parse(company.toString()), "company_id", company.getId()));
        client.send("POST", "/company_messages", json.toString(), new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                callback.onResult(success, success ? new CompanyMessage(JsonHelper.parse(data)) : null);
            }
        });
    }

    /** The messages at the path; with company ids, only those to one of them. */
    private void load(String path, final Set<String> companyIds, final Callback<MessageList> callback) {
        client.get(path, new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                if (!success) {
                    callback.onResult(false, null);
                    return;
                }
                JSONArray messages = JsonHelper.parseArray(data);
                JSONArray kept = new JSONArray();
                for (int i = 0; i < messages.length(); i++) {
                    // A null set keeps every message; otherwise the message's company_id, empty
                    // when absent, must be in the set.
                    if (companyIds == null || companyIds.contains(messages.optJSONObject(i).optString("company_id"))) {
                        kept.put(messages.optJSONObject(i));
                    }
                }
                // Kept messages stay in the server's order.
                callback.onResult(true, new MessageList(kept));
            }
        });
    }
}
