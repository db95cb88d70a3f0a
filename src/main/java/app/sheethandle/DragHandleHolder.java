/*
 * Holds one bottom sheet drag handle view, set once at construction.
 */
package app.sheethandle;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleHolder {
    public final BottomSheetDragHandleView dragHandle;

    public DragHandleHolder(BottomSheetDragHandleView bottomSheetDragHandleView) {
        this.dragHandle = bottomSheetDragHandleView;
    }
}
