package com.elvevia.data.repository.api.response;

import com.elvevia.data.model.Group;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the groups call. items stays null when the JSON has no "items" key.
 */
public class GetGroupsResponse {

    @SerializedName("items")
    @Expose
    private List<Group> items = null;

    public GetGroupsResponse() {

    }

    public List<Group> getItems() {
        return items;
    }

}
