// Stand-in for NiceSpinner (not served in a usable version): told when the user picks an entry from
// the dropdown.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    /** position and id are the entry's index in the attached list. */
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
