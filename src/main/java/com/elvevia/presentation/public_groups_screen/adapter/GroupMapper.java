/*
 * Wraps each Group in a new GroupViewModel in the same order; an empty list gives an empty list
 * and a null list throws NullPointerException.
 */
package com.elvevia.presentation.public_groups_screen.adapter;

import com.elvevia.data.model.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupMapper {

    public static List<GroupViewModel> mapToViewModel(List<Group> groups) {
        List<GroupViewModel> viewModels = new ArrayList<>();
        for (Group group : groups) {
            viewModels.add(new GroupViewModel(group));
        }
        return viewModels;
    }
}
