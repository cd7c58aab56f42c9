/*
 * Carries what a data-binding screen needs: the layout id, the variable id for its view-model and
 * any extra variables. The base screens inflate the layout it names and then call bind to set the
 * variables on the binding.
 */
package com.telrolio.core.ui;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/**
 * Layout, view-model variable and extra binding variables of a data-binding screen.
 */
public class DataBindingConfig {

    private final int layout;
    private final int vmVariableId;
    private final ViewModel stateViewModel;
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public DataBindingConfig(int layout, int vmVariableId, ViewModel stateViewModel) {
        this.layout = layout;
        this.vmVariableId = vmVariableId;
        this.stateViewModel = stateViewModel;
    }

    public DataBindingConfig addBindingParam(int variableId, Object object) {
        // The first value for an id wins, and a later add with the same id is ignored unless the
        // stored value is null.
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, object);
        }
        return this;
    }

    public int getLayout() {
        return layout;
    }

    public int getVmVariableId() {
        return vmVariableId;
    }

    public ViewModel getStateViewModel() {
        return stateViewModel;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }

    /** Sets the view-model and every extra variable on the binding. */
    void bind(androidx.databinding.ViewDataBinding binding) {
        // The view-model is set first, so an extra variable with the same id as vmVariableId
        // replaces it.
        binding.setVariable(vmVariableId, stateViewModel);
        for (int i = 0; i < bindingParams.size(); i++) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
    }
}
