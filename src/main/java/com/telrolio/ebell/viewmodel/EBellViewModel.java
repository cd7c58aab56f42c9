/*
 * ViewModel with no state or behavior of its own.
 */
package com.telrolio.ebell.viewmodel;

import androidx.lifecycle.ViewModel;

public class EBellViewModel extends ViewModel {
}
