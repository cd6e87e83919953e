/*
 * Keeps the top score board views in step with a TopScoreInfo view model held in mViewModel. Each
 * of the eight ObservableField<String> properties it reads has a local observer slot from 0 to 7
 * and a matching dirty bit. Setting a new view model sets bit 8, calling invalidateAll sets bit 9,
 * and every update mask includes both bits. Change callbacks only set bits under the object lock,
 * after which a rebind is requested. executeBindings later takes and clears the bits, re-reads and
 * re-registers the affected fields, then pushes the values into the views through the
 * LiveCommentBindingAdapter and TextViewBindingAdapter setters.
 */
package com.renvidex.android.baseball.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvidex.android.baseball.R;

public class LayoutTopScoreBoardBindingImpl extends LayoutTopScoreBoardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these two views are located by id, into slots 8 and 9. mapBindings finds slots 0 to
        // 7 through the views' tags, which is why the constructor resets those tags to null once
        // the views are resolved.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ps_data, 8);
        sViewsWithIds.put(R.id.mTvBeforeState, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutTopScoreBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, covering slots 0 through 9 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTopScoreBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local observable field count, one for each observer slot 0 to 7 used by
        // updateRegistration and onFieldChange. Each array entry is cast to the view type the
        // superclass constructor expects in that position.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.renvidex.android.baseball.custom.ScoreTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.renvidex.android.baseball.custom.ScoreTextView) bindings[3]
            , (com.renvidex.android.baseball.custom.StrokeTextView) bindings[6]
            , (com.renvidex.android.baseball.custom.StrokeTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mImgHeaderHome.setTag(null);
        this.mImgHeaderVisit.setTag(null);
        this.mTvHeaderHomeScore.setTag(null);
        this.mTvHeaderVS.setTag(null);
        this.mTvHeaderVisitScore.setTag(null);
        this.mTvHomeName.setTag(null);
        this.mTvVisitName.setTag(null);
        // Slot 0 is the root ConstraintLayout, which gets the same tag reset as the child views.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Queues the first full bind; without it the views keep their layout values until some
        // field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning flag 9 instead of OR-ing it is enough for a full refresh, because
                // every mask in executeBindings contains 0x200 and so covers whatever bits were
                // already set.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the single bit left by invalidateAll, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id is rejected with false, telling the caller
        // that this binding does not take that variable.
        if (2 == variableId) {
            setViewModel((com.renvidex.android.baseball.ui.livecomment.TopScoreInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renvidex.android.baseball.ui.livecomment.TopScoreInfo ViewModel) {
        // The model is stored before bit 8 is set so the rebind reads it. Bit 8 (0x100) is in
        // every mask, so all fields are re-fetched from the new model, and updateRegistration
        // moves each observer slot off the old model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so the cases
        // must match those slots: 0 away score, 1 away name, 2 home seq, 3 state, 4 home score, 5
        // home name, 6 date, 7 away seq. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAwayScoreField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAwayNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHomeSeqField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHomeScoreField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHomeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAwaySeqField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAwayScoreField(androidx.databinding.ObservableField<java.lang.String> ViewModelAwayScoreField, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField reports from set; other ids
        // return false and schedule nothing. Only bit 0 is set here, which reruns the away score
        // read, the state read, the mBoldState read and the setScore call for mTvHeaderHomeScore.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAwayNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelAwayNameField, int fieldId) {
        // Bit 1 (0x2) only reruns the away name read and the text of mTvHomeName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeSeqField(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeSeqField, int fieldId) {
        // Bit 2 (0x4) only reruns the home seq read and the logo of mImgHeaderVisit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateField(androidx.databinding.ObservableField<java.lang.String> ViewModelStateField, int fieldId) {
        // Bit 3 (0x8) is the widest field bit. A state change re-reads the state, both scores, the
        // date and mBoldState, then calls setScore for both score views and setGameState.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeScoreField(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeScoreField, int fieldId) {
        // Bit 4 (0x10) reruns the home score, state and mBoldState reads and the setScore call for
        // mTvHeaderVisitScore.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeNameField, int fieldId) {
        // Bit 5 (0x20) only reruns the home name read and the text of mTvVisitName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateField(androidx.databinding.ObservableField<java.lang.String> ViewModelDateField, int fieldId) {
        // Bit 6 (0x40) reruns the date read and setGameState, and also the state read, because
        // setGameState needs both current values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAwaySeqField(androidx.databinding.ObservableField<java.lang.String> ViewModelAwaySeqField, int fieldId) {
        // Bit 7 (0x80) only reruns the away seq read and the logo of mImgHeaderHome.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while this
        // method runs sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAwaySeqFieldGet = null;
        java.lang.String viewModelAwayScoreFieldGet = null;
        java.lang.String viewModelAwayNameFieldGet = null;
        java.lang.String viewModelHomeNameFieldGet = null;
        java.lang.String viewModelDateFieldGet = null;
        java.lang.String viewModelStateFieldGet = null;
        java.lang.String viewModelHomeScoreFieldGet = null;
        // The view model is read once into a local and every other local starts null. With no view
        // model, every field read is skipped, updateRegistration drops each observer and each
        // setter receives null.
        com.renvidex.android.baseball.ui.livecomment.TopScoreInfo viewModel = mViewModel;
        java.lang.String viewModelHomeSeqFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAwaySeqField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAwayScoreField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeSeqField = null;
        java.lang.String viewModelMBoldState = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStateField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeScoreField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAwayNameField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeNameField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateField = null;

        // 0x3ff covers all ten bits. Each inner mask is the set of bits that force that value to
        // be re-read, and each one includes bits 8 and 9.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x309L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.awayScoreField
                        viewModelAwayScoreField = viewModel.getAwayScoreField();
                    }
                    // updateRegistration points slot 0's listener at the field just fetched, or
                    // removes it when that field is null, so a later set on the field arrives in
                    // onFieldChange as case 0.
                    updateRegistration(0, viewModelAwayScoreField);


                    if (viewModelAwayScoreField != null) {
                        // read viewModel.awayScoreField.get()
                        viewModelAwayScoreFieldGet = viewModelAwayScoreField.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.awayNameField
                        viewModelAwayNameField = viewModel.getAwayNameField();
                    }
                    updateRegistration(1, viewModelAwayNameField);


                    if (viewModelAwayNameField != null) {
                        // read viewModel.awayNameField.get()
                        viewModelAwayNameFieldGet = viewModelAwayNameField.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeSeqField
                        viewModelHomeSeqField = viewModel.getHomeSeqField();
                    }
                    updateRegistration(2, viewModelHomeSeqField);


                    if (viewModelHomeSeqField != null) {
                        // read viewModel.homeSeqField.get()
                        viewModelHomeSeqFieldGet = viewModelHomeSeqField.get();
                    }
            }
            // Mask 0x359 holds bits 0, 3, 4, 6, 8 and 9 because the state value feeds both
            // setScore calls and setGameState. For example, flags of 0x40 from a date change still
            // re-read the state, so setGameState under mask 0x348 receives both current strings.
            if ((dirtyFlags & 0x359L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateField
                        viewModelStateField = viewModel.getStateField();
                    }
                    updateRegistration(3, viewModelStateField);


                    if (viewModelStateField != null) {
                        // read viewModel.stateField.get()
                        viewModelStateFieldGet = viewModelStateField.get();
                    }
            }
            if ((dirtyFlags & 0x318L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeScoreField
                        viewModelHomeScoreField = viewModel.getHomeScoreField();
                    }
                    updateRegistration(4, viewModelHomeScoreField);


                    if (viewModelHomeScoreField != null) {
                        // read viewModel.homeScoreField.get()
                        viewModelHomeScoreFieldGet = viewModelHomeScoreField.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeNameField
                        viewModelHomeNameField = viewModel.getHomeNameField();
                    }
                    updateRegistration(5, viewModelHomeNameField);


                    if (viewModelHomeNameField != null) {
                        // read viewModel.homeNameField.get()
                        viewModelHomeNameFieldGet = viewModelHomeNameField.get();
                    }
            }
            if ((dirtyFlags & 0x348L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateField
                        viewModelDateField = viewModel.getDateField();
                    }
                    updateRegistration(6, viewModelDateField);


                    if (viewModelDateField != null) {
                        // read viewModel.dateField.get()
                        viewModelDateFieldGet = viewModelDateField.get();
                    }
            }
            // mBoldState is read directly and no observer is registered for it, so a change to it
            // reaches the views only when bit 0, 3, 4, 8 or 9 triggers this read. Its mask 0x319
            // is the union of the two setScore masks, 0x309 and 0x318.
            if ((dirtyFlags & 0x319L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBoldState
                        viewModelMBoldState = viewModel.getMBoldState();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.awaySeqField
                        viewModelAwaySeqField = viewModel.getAwaySeqField();
                    }
                    updateRegistration(7, viewModelAwaySeqField);


                    if (viewModelAwaySeqField != null) {
                        // read viewModel.awaySeqField.get()
                        viewModelAwaySeqFieldGet = viewModelAwaySeqField.get();
                    }
            }
        }
        // Each view update uses the same mask as the reads it depends on, so it never receives a
        // value that was skipped. For example, flags of 0x8 match 0x309, 0x348 and 0x318, which
        // updates both scores and the VS text while leaving the names and logos untouched.
        if ((dirtyFlags & 0x380L) != 0) {

            // Away-side values go to the views named Home and home-side values go to those named
            // Visit, for the logos, the scores and the names alike.
            com.renvidex.android.baseball.ui.livecomment.LiveCommentBindingAdapter.setTeamLogoImage(this.mImgHeaderHome, viewModelAwaySeqFieldGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.renvidex.android.baseball.ui.livecomment.LiveCommentBindingAdapter.setTeamLogoImage(this.mImgHeaderVisit, viewModelHomeSeqFieldGet);
        }
        if ((dirtyFlags & 0x309L) != 0) {

            com.renvidex.android.baseball.ui.livecomment.LiveCommentBindingAdapter.setScore(this.mTvHeaderHomeScore, viewModelStateFieldGet, viewModelAwayScoreFieldGet, viewModelMBoldState);
        }
        if ((dirtyFlags & 0x348L) != 0) {

            com.renvidex.android.baseball.ui.livecomment.LiveCommentBindingAdapter.setGameState(this.mTvHeaderVS, viewModelStateFieldGet, viewModelDateFieldGet);
        }
        if ((dirtyFlags & 0x318L) != 0) {

            com.renvidex.android.baseball.ui.livecomment.LiveCommentBindingAdapter.setScore(this.mTvHeaderVisitScore, viewModelStateFieldGet, viewModelHomeScoreFieldGet, viewModelMBoldState);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvHomeName, viewModelAwayNameFieldGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvVisitName, viewModelHomeNameFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.awayScoreField
        flag 1 (0x2L): viewModel.awayNameField
        flag 2 (0x4L): viewModel.homeSeqField
        flag 3 (0x8L): viewModel.stateField
        flag 4 (0x10L): viewModel.homeScoreField
        flag 5 (0x20L): viewModel.homeNameField
        flag 6 (0x40L): viewModel.dateField
        flag 7 (0x80L): viewModel.awaySeqField
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
