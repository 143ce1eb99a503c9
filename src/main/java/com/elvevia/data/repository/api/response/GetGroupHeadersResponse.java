/*
 * Holds the list of group headers that Gson reads from the JSON "items" field of a response; the
 * list stays null until Gson fills it or a caller sets it.
 */
package com.elvevia.data.repository.api.response;

import com.elvevia.data.model.GroupHeader;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetGroupHeadersResponse {

    @SerializedName("items")
    @Expose
    private List<GroupHeader> items = null;

    public GetGroupHeadersResponse() {

    }

    public GetGroupHeadersResponse(List<GroupHeader> items) {
        this.items = items;
    }

    public List<GroupHeader> getItems() {
        return items;
    }

    public void setItems(List<GroupHeader> items) {
        this.items = items;
    }

}
