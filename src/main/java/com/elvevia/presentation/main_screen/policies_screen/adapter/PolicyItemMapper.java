/*
 * Builds a new list holding one PolicyViewModel per policy, in input order; an empty input gives
 * an empty list, and a null input throws NullPointerException at the loop.
 */
package com.elvevia.presentation.main_screen.policies_screen.adapter;

import com.elvevia.data.model.Policy;

import java.util.ArrayList;
import java.util.List;

public class PolicyItemMapper {

    /**
     * Wraps each policy in a view model.
     * @return item list
     */
    public static List<PolicyViewModel> mapToViewModel(List<Policy> policies) {

        List<PolicyViewModel> viewModels = new ArrayList<>();

        for (Policy policy : policies) {

            viewModels.add(new PolicyViewModel(policy));

        }

        return viewModels;

    }

}
