/*
 * Binds the project-final screen's views to a ProjectFinalViewModel and a
 * SharedPreferencesManager, turning LiveData values into texts, visibilities and an enabled state.
 * The constructor collects 33 view slots, hands them to the base binding and schedules a full
 * bind. Setters and LiveData change callbacks only set bits in mDirtyFlags while holding the lock
 * on this object, then request a rebind. executeBindings later takes and clears those bits,
 * re-reads and re-registers just the sources whose bits are set, derives values from them and
 * writes those values to the views. The included no-connection placeholder binding is invalidated,
 * given the lifecycle owner and executed along with this one.
 */
package com.drameria.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drameria.managers.SharedPreferencesManager;

/**
 * Each data source owns one bit of mDirtyFlags. Every block in executeBindings tests a mask that
 * pairs that bit with the view-model bit 0x400 and the invalidate-all bit 0x1000. A new view-model
 * source therefore needs a free bit, a block mask built the same way, and its bit added to the
 * outer mask 0x17f7.
 */
public class ActivityProjectFinalBindingImpl extends ActivityProjectFinalBinding  {

    /**
     * Describes the one included layout: the include sits inside the view held at slot 0, and its
     * binding fills slot 19 of the 33-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no expression to slots 20 to 32, after the tagged slots. The
     * constructor reads those slots back by the same indices, so the two must agree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 33 here matches the slot count the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // Slot 19 is taken by the included binding, so the layout's tagged views use slots 0 to
        // 18.
        sIncludes.setIncludes(0, 
            new String[] {"no_connection_placeholder"},
            new int[] {19},
            new int[] {com.drameria.R.layout.no_connection_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, projectFinalPlayImage is read back as bindings[31] and projectFinalFavImage
        // as bindings[32] in the constructor below.
        sViewsWithIds.put(com.drameria.R.id.finalNestedScrollView, 20);
        sViewsWithIds.put(com.drameria.R.id.projectFinalVideoPlayerLayout, 21);
        sViewsWithIds.put(com.drameria.R.id.exoPlayerView, 22);
        sViewsWithIds.put(com.drameria.R.id.exoPlayerProgressBar, 23);
        sViewsWithIds.put(com.drameria.R.id.projectFinalHeaderImg, 24);
        sViewsWithIds.put(com.drameria.R.id.gradientBottom, 25);
        sViewsWithIds.put(com.drameria.R.id.headerMainContentTemproraryIdentifier, 26);
        sViewsWithIds.put(com.drameria.R.id.trailerMediaBtnLayout, 27);
        sViewsWithIds.put(com.drameria.R.id.trailerVolumeBtn, 28);
        sViewsWithIds.put(com.drameria.R.id.trailerReplayBtn, 29);
        sViewsWithIds.put(com.drameria.R.id.episodesAmount, 30);
        sViewsWithIds.put(com.drameria.R.id.projectFinalPlayImage, 31);
        sViewsWithIds.put(com.drameria.R.id.projectFinalFavImage, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Progress bar in slot 16, shown only while inProgressEpisodes holds true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    /**
     * Shows the header project's title, from slot 4.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the header project's release date as converted by toYearString, from slot 5.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the root's view tree once and fills a 33-slot array, which the private
     * constructor then unpacks by index.
     */
    public ActivityProjectFinalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 is the count of local observable ids, one per onFieldChange case from 0 to 9. Each
     * argument's slot index must match sIncludes, sViewsWithIds and the layout's tags. A
     * ClassCastException here means the layout and these indices disagree.
     */
    private ActivityProjectFinalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[23]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.ProgressBar) bindings[18]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (com.drameria.databinding.NoConnectionPlaceholderBinding) bindings[19]
            , (com.drameria.utils.custom_views.BlocksTVRecycler) bindings[17]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[31]
            , (com.drameria.utils.custom_views.BlocksTVRecycler) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.drameria.utils.custom_views.BlocksTVRecycler) bindings[13]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared on every view in slots 0 to 18 once it is held in a field. Views that
        // are only looked up by id, in slots 20 to 32, are not touched.
        this.contentContainer.setTag(null);
        this.episodesTitle.setTag(null);
        this.finalProgressBar.setTag(null);
        this.gradientEnd.setTag(null);
        // The root FrameLayout and three views with no names are kept in private fields here
        // instead of being passed to the base constructor.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the included placeholder binding to this one as its container; the invalidateAll
        // call below also reaches it.
        setContainedBinding(this.noConnectionPlaceholder);
        this.projectFinalEpisodesRecyclerView.setTag(null);
        this.projectFinalFavourite.setTag(null);
        this.projectFinalHeaderActors.setTag(null);
        this.projectFinalHeaderDescription.setTag(null);
        this.projectFinalPlay.setTag(null);
        this.projectFinalPromosRecyclerView.setTag(null);
        this.projectFinalSeasonsRecycler.setTag(null);
        this.projectFinalTrailersRecyclerView.setTag(null);
        this.projectLogo.setTag(null);
        this.promosTitle.setTag(null);
        this.trailersTitle.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1000 and requests the first
        // bind, so the first executeBindings runs every block.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 rather than OR-ing it in, which drops any pending bits. Every block mask in
     * executeBindings (0x17f7, 0x1800 and 0x1401 through 0x1600) contains 0x1000, so the next pass
     * re-reads and re-applies everything. The placeholder is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        noConnectionPlaceholder.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is set or the placeholder has its own
     * pending bindings. The lock is released before the placeholder is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 16 goes to setViewModel and 14 to setSharedPref. Any
     * other id returns false, so the caller knows the variable was not taken. A value of the wrong
     * type for a matched id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.drameria.viewmodel.ProjectFinalViewModel) variable);
        }
        else if (14 == variableId) {
            setSharedPref((SharedPreferencesManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x400, which every view-model block mask includes, so the next pass re-fetches all
     * nine LiveData objects and moves the registrations to them. With a null view model every
     * LiveData is null. Each list then counts as empty and inProgress as false.
     */
    @Override
    public void setViewModel(@Nullable com.drameria.viewmodel.ProjectFinalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x800 lies outside the outer view-model mask 0x17f7. A new preferences manager therefore
     * re-runs only the language and access-token block and its two view updates.
     */
    @Override
    public void setSharedPref(@Nullable SharedPreferencesManager SharedPref) {
        this.mSharedPref = SharedPref;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * LiveData registrations deliver changes only while a lifecycle owner is set. The owner is
     * kept by the base binding and also passed on to the placeholder.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered source changes. The local field id is the number passed to
     * updateLiveDataRegistration for that source, and a true result asks for a rebind. Ids outside
     * 0 to 9 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case casts to the source type that executeBindings registers under the same
                // id.
                return onChangeViewModelEpisodesLiveData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.drameria.model.entites.ProjectEntity>>) object, fieldId);
            case 1 :
                return onChangeViewModelSeasonsLiveData((androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelTrailersLiveData((androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity>) object, fieldId);
            case 3 :
                return onChangeNoConnectionPlaceholder((com.drameria.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPromosLiveData((androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity>) object, fieldId);
            case 5 :
                return onChangeViewModelProjectHeaderLiveData((androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstEpisodeToPlay((androidx.lifecycle.MutableLiveData<com.drameria.model.entites.ProjectEntity>) object, fieldId);
            case 7 :
                return onChangeViewModelActorsLiveData((androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity>) object, fieldId);
            case 8 :
                return onChangeViewModelInProgressEpisodes((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with field id 0, the whole-value change a LiveData reports, sets bit 0x1, and
     * the 0x1401 block then re-reads the episodes list. Any other field id returns false and
     * leaves the flags as they are.
     */
    private boolean onChangeViewModelEpisodesLiveData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.drameria.model.entites.ProjectEntity>> ViewModelEpisodesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the 0x1402 block, so a seasons change re-evaluates just the seasons
     * recycler's visibility.
     */
    private boolean onChangeViewModelSeasonsLiveData(androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> ViewModelSeasonsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x1404 block for the trailers list and its title.
     */
    private boolean onChangeViewModelTrailersLiveData(androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> ViewModelTrailersLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.drameria.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x1410 promos block; 0x8 before it belongs to the placeholder id.
     */
    private boolean onChangeViewModelPromosLiveData(androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> ViewModelPromosLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the 0x1420 block, which rewrites the title, year, description, logo and
     * play-button visibility from one header value.
     */
    private boolean onChangeViewModelProjectHeaderLiveData(androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> ViewModelProjectHeaderLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only changes the play button's enabled state, through the 0x1440 block.
     */
    private boolean onChangeViewModelFirstEpisodeToPlay(androidx.lifecycle.MutableLiveData<com.drameria.model.entites.ProjectEntity> ViewModelFirstEpisodeToPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-runs setActorsList through the 0x1480 block.
     */
    private boolean onChangeViewModelActorsLiveData(androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> ViewModelActorsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives mboundView16 through the 0x1500 block.
     */
    private boolean onChangeViewModelInProgressEpisodes(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgressEpisodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the 0x1600 block, which swaps contentContainer and finalProgressBar.
     */
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes every value whose mask matches the snapshot; then it
     * writes those values to views under the same masks. A view is touched only when one of its
     * sources, the view model or invalidateAll changed. Defaults left in locals (null, false, 0)
     * are never written, because each apply block shares its compute block's mask.
     */
    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step. A setter or LiveData change that arrives
        // during the pass sets fresh bits and requests another rebind, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass uses one view model and one
        // preferences manager even if a setter runs meanwhile.
        com.drameria.viewmodel.ProjectFinalViewModel viewModel = mViewModel;
        SharedPreferencesManager sharedPref = mSharedPref;
        java.lang.String sharedPrefUserAccessToken = null;
        java.lang.String sharedPrefLang = null;
        int sharedPrefUserAccessTokenEmptyViewINVISIBLEViewVISIBLE = 0;

        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.drameria.model.entites.ProjectEntity>> viewModelEpisodesLiveData = null;
        java.util.ArrayList<com.drameria.model.entites.ProjectEntity> viewModelEpisodesLiveDataGetValue = null;
        boolean viewModelEpisodesLiveDataGetValueSizeInt0 = false;
        int viewModelEpisodesLiveDataGetValueSizeInt0ViewVISIBLEViewGONE = 0;
        int viewModelEpisodesLiveDataGetValueSizeInt0ViewVISIBLEViewINVISIBLE = 0;

        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> viewModelSeasonsLiveData = null;
        com.drameria.model.entites.block.BlockEntity viewModelSeasonsLiveDataGetValue = null;
        java.util.ArrayList<com.drameria.model.entites.SeasonEntity> viewModelSeasonsLiveDataGetValueSeasons = null;
        boolean viewModelSeasonsLiveDataGetValueSeasonsSizeInt1 = false;
        int viewModelSeasonsLiveDataGetValueSeasonsSizeInt1ViewVISIBLEViewGONE = 0;

        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> viewModelTrailersLiveData = null;
        com.drameria.model.entites.block.BlockEntity viewModelTrailersLiveDataGetValue = null;
        java.util.ArrayList<com.drameria.model.entites.ProjectEntity> viewModelTrailersLiveDataGetValueProjects = null;
        boolean viewModelTrailersLiveDataGetValueProjectsSizeInt0 = false;
        int viewModelTrailersLiveDataGetValueProjectsSizeInt0ViewVISIBLEViewGONE = 0;

        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> viewModelPromosLiveData = null;
        com.drameria.model.entites.block.BlockEntity viewModelPromosLiveDataGetValue = null;
        java.util.ArrayList<com.drameria.model.entites.ProjectEntity> viewModelPromosLiveDataGetValueProjects = null;
        boolean viewModelPromosLiveDataGetValueProjectsSizeInt0 = false;
        int viewModelPromosLiveDataGetValueProjectsSizeInt0ViewVISIBLEViewGONE = 0;

        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> viewModelProjectHeaderLiveData = null;
        com.drameria.model.entites.block.BlockEntity viewModelProjectHeaderLiveDataGetValue = null;
        com.drameria.model.entites.ProjectEntity viewModelProjectHeaderProject = null;
        java.lang.String viewModelProjectHeaderProjectGetDescription = null;
        java.lang.Integer viewModelProjectHeaderProjectGetEpisodesCount = null;
        java.lang.String viewModelProjectHeaderProjectGetTitle = null;
        java.lang.Long viewModelProjectHeaderProjectGetReleaseDate = null;
        boolean viewModelProjectHeaderProjectEpisodesCountInt0 = false;
        java.lang.String viewModelProjectHeaderProjectGetReleaseDateToYearString = null;
        int viewModelProjectHeaderProjectEpisodesCountInt0ViewVISIBLEViewGONE = 0;

        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.ProjectEntity> viewModelFirstEpisodeToPlay = null;
        com.drameria.model.entites.ProjectEntity viewModelFirstEpisodeToPlayGetValue = null;
        boolean viewModelFirstEpisodeToPlayJavaLangObjectNull = false;

        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.block.BlockEntity> viewModelActorsLiveData = null;
        com.drameria.model.entites.block.BlockEntity viewModelActorsLiveDataGetValue = null;

        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgressEpisodes = null;
        java.lang.Boolean viewModelInProgressEpisodesGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressEpisodesGetValue = false;
        int viewModelInProgressEpisodesViewVISIBLEViewGONE = 0;

        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = false;
        int viewModelInProgressViewGONEViewVISIBLE = 0;
        int viewModelInProgressViewVISIBLEViewGONE = 0;

        // 0x17f7 covers bits 0 to 12 except 0x8 and 0x800. The view-model reads are skipped when
        // only the placeholder or sharedPref changed; for example, a snapshot of 0x800 gives 0x800
        // & 0x17f7 = 0.
        if ((dirtyFlags & 0x17f7L) != 0) {


            // Runs for invalidateAll, a new view model or an episodes change (0x1000 | 0x400 |
            // 0x1).
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.episodesLiveData
                        viewModelEpisodesLiveData = viewModel.getEpisodesLiveData();
                    }
                    // Registration runs even when the LiveData is null, which removes any observer
                    // left under id 0 on a previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelEpisodesLiveData);


                    // A null list and an empty list both count as size 0. For example, 3 episodes
                    // give true, and both the recycler and the title become VISIBLE. 0 episodes
                    // make the recycler GONE but the title only INVISIBLE, so the title keeps its
                    // space.
                    if (viewModelEpisodesLiveData != null) {
                        // read viewModel.episodesLiveData.getValue()
                        viewModelEpisodesLiveDataGetValue = viewModelEpisodesLiveData.getValue();
                    }


                    // read viewModel.episodesLiveData.getValue().size() > 0
                    viewModelEpisodesLiveDataGetValueSizeInt0 = (viewModelEpisodesLiveDataGetValue != null ? viewModelEpisodesLiveDataGetValue.size() : 0) > 0;
                if((dirtyFlags & 0x1401L) != 0) {
                    if(viewModelEpisodesLiveDataGetValueSizeInt0) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.episodesLiveData.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    viewModelEpisodesLiveDataGetValueSizeInt0ViewVISIBLEViewGONE = ((viewModelEpisodesLiveDataGetValueSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewModel.episodesLiveData.getValue().size() > 0 ? View.VISIBLE : View.INVISIBLE
                    viewModelEpisodesLiveDataGetValueSizeInt0ViewVISIBLEViewINVISIBLE = ((viewModelEpisodesLiveDataGetValueSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The seasons recycler shows only with more than one season: 1 season gives 1 > 1 =
            // false, so GONE, while 2 seasons give VISIBLE. A null block or a null seasons list
            // counts as 0.
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seasonsLiveData
                        viewModelSeasonsLiveData = viewModel.getSeasonsLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelSeasonsLiveData);


                    if (viewModelSeasonsLiveData != null) {
                        // read viewModel.seasonsLiveData.getValue()
                        viewModelSeasonsLiveDataGetValue = viewModelSeasonsLiveData.getValue();
                    }


                    if (viewModelSeasonsLiveDataGetValue != null) {
                        // read viewModel.seasonsLiveData.getValue().seasons
                        viewModelSeasonsLiveDataGetValueSeasons = viewModelSeasonsLiveDataGetValue.getSeasons();
                    }


                    // read viewModel.seasonsLiveData.getValue().seasons.size() > 1
                    viewModelSeasonsLiveDataGetValueSeasonsSizeInt1 = (viewModelSeasonsLiveDataGetValueSeasons != null ? viewModelSeasonsLiveDataGetValueSeasons.size() : 0) > 1;
                if((dirtyFlags & 0x1402L) != 0) {
                    if(viewModelSeasonsLiveDataGetValueSeasonsSizeInt1) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.seasonsLiveData.getValue().seasons.size() > 1 ? View.VISIBLE : View.GONE
                    viewModelSeasonsLiveDataGetValueSeasonsSizeInt1ViewVISIBLEViewGONE = ((viewModelSeasonsLiveDataGetValueSeasonsSizeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The trailers list and its title take the same value, VISIBLE as soon as the block's
            // projects list holds one item.
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trailersLiveData
                        viewModelTrailersLiveData = viewModel.getTrailersLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelTrailersLiveData);


                    if (viewModelTrailersLiveData != null) {
                        // read viewModel.trailersLiveData.getValue()
                        viewModelTrailersLiveDataGetValue = viewModelTrailersLiveData.getValue();
                    }


                    if (viewModelTrailersLiveDataGetValue != null) {
                        // read viewModel.trailersLiveData.getValue().projects
                        viewModelTrailersLiveDataGetValueProjects = viewModelTrailersLiveDataGetValue.getProjects();
                    }


                    // read viewModel.trailersLiveData.getValue().projects.size() > 0
                    viewModelTrailersLiveDataGetValueProjectsSizeInt0 = (viewModelTrailersLiveDataGetValueProjects != null ? viewModelTrailersLiveDataGetValueProjects.size() : 0) > 0;
                if((dirtyFlags & 0x1404L) != 0) {
                    if(viewModelTrailersLiveDataGetValueProjectsSizeInt0) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.trailersLiveData.getValue().projects.size() > 0 ? View.VISIBLE : View.GONE
                    viewModelTrailersLiveDataGetValueProjectsSizeInt0ViewVISIBLEViewGONE = ((viewModelTrailersLiveDataGetValueProjectsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Promos follow the same rule as trailers: a null block, null projects or an empty
            // list hides both the promos list and its title.
            if ((dirtyFlags & 0x1410L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.promosLiveData
                        viewModelPromosLiveData = viewModel.getPromosLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelPromosLiveData);


                    if (viewModelPromosLiveData != null) {
                        // read viewModel.promosLiveData.getValue()
                        viewModelPromosLiveDataGetValue = viewModelPromosLiveData.getValue();
                    }


                    if (viewModelPromosLiveDataGetValue != null) {
                        // read viewModel.promosLiveData.getValue().projects
                        viewModelPromosLiveDataGetValueProjects = viewModelPromosLiveDataGetValue.getProjects();
                    }


                    // read viewModel.promosLiveData.getValue().projects.size() > 0
                    viewModelPromosLiveDataGetValueProjectsSizeInt0 = (viewModelPromosLiveDataGetValueProjects != null ? viewModelPromosLiveDataGetValueProjects.size() : 0) > 0;
                if((dirtyFlags & 0x1410L) != 0) {
                    if(viewModelPromosLiveDataGetValueProjectsSizeInt0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.promosLiveData.getValue().projects.size() > 0 ? View.VISIBLE : View.GONE
                    viewModelPromosLiveDataGetValueProjectsSizeInt0ViewVISIBLEViewGONE = ((viewModelPromosLiveDataGetValueProjectsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Every header text comes from the project inside the header block. Each step guards
            // against null, so a missing block or project leaves the title and description null.
            if ((dirtyFlags & 0x1420L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectHeaderLiveData
                        viewModelProjectHeaderLiveData = viewModel.getProjectHeaderLiveData();
                    }
                    updateLiveDataRegistration(5, viewModelProjectHeaderLiveData);


                    if (viewModelProjectHeaderLiveData != null) {
                        // read viewModel.projectHeaderLiveData.getValue()
                        viewModelProjectHeaderLiveDataGetValue = viewModelProjectHeaderLiveData.getValue();
                    }


                    if (viewModelProjectHeaderLiveDataGetValue != null) {
                        // read viewModel.projectHeaderLiveData.getValue().project
                        viewModelProjectHeaderProject = viewModelProjectHeaderLiveDataGetValue.getProject();
                    }


                    // Null counts and dates are unboxed to 0 below. A null episodesCount gives 0 >
                    // 0 = false, which makes the play button GONE, and a null releaseDate passes 0
                    // to toYearString.
                    if (viewModelProjectHeaderProject != null) {
                        // read viewModel.projectHeaderLiveData.getValue().project.description
                        viewModelProjectHeaderProjectGetDescription = viewModelProjectHeaderProject.getDescription();
                        // read viewModel.projectHeaderLiveData.getValue().project.episodesCount
                        viewModelProjectHeaderProjectGetEpisodesCount = viewModelProjectHeaderProject.getEpisodesCount();
                        // read viewModel.projectHeaderLiveData.getValue().project.title
                        viewModelProjectHeaderProjectGetTitle = viewModelProjectHeaderProject.getTitle();
                        // read viewModel.projectHeaderLiveData.getValue().project.releaseDate
                        viewModelProjectHeaderProjectGetReleaseDate = viewModelProjectHeaderProject.getReleaseDate();
                    }


                    // read viewModel.projectHeaderLiveData.getValue().project.episodesCount > 0
                    viewModelProjectHeaderProjectEpisodesCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProjectHeaderProjectGetEpisodesCount) > 0;

                    // read DateTimeExt.toYearString(viewModel.projectHeaderLiveData.getValue().project.releaseDate)
                    viewModelProjectHeaderProjectGetReleaseDateToYearString = com.drameria.utils.extensions.DateTimeExtKt.toYearString(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProjectHeaderProjectGetReleaseDate));
                if((dirtyFlags & 0x1420L) != 0) {
                    if(viewModelProjectHeaderProjectEpisodesCountInt0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.projectHeaderLiveData.getValue().project.episodesCount > 0 ? View.VISIBLE : View.GONE
                    viewModelProjectHeaderProjectEpisodesCountInt0ViewVISIBLEViewGONE = ((viewModelProjectHeaderProjectEpisodesCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The play button is enabled exactly when this LiveData holds a non-null episode. That
            // is separate from its visibility, which comes from the header's episode count, so the
            // button can show while disabled.
            if ((dirtyFlags & 0x1440L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstEpisodeToPlay
                        viewModelFirstEpisodeToPlay = viewModel.getFirstEpisodeToPlay();
                    }
                    updateLiveDataRegistration(6, viewModelFirstEpisodeToPlay);


                    if (viewModelFirstEpisodeToPlay != null) {
                        // read viewModel.firstEpisodeToPlay.getValue()
                        viewModelFirstEpisodeToPlayGetValue = viewModelFirstEpisodeToPlay.getValue();
                    }


                    // read viewModel.firstEpisodeToPlay.getValue() != null
                    viewModelFirstEpisodeToPlayJavaLangObjectNull = (viewModelFirstEpisodeToPlayGetValue) != (null);
            }
            // The actors BlockEntity, possibly null, is passed as it is to setActorsList; no value
            // is derived from it here.
            if ((dirtyFlags & 0x1480L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actorsLiveData
                        viewModelActorsLiveData = viewModel.getActorsLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelActorsLiveData);


                    if (viewModelActorsLiveData != null) {
                        // read viewModel.actorsLiveData.getValue()
                        viewModelActorsLiveDataGetValue = viewModelActorsLiveData.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false, so mboundView16 stays GONE until the
            // LiveData holds true.
            if ((dirtyFlags & 0x1500L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgressEpisodes
                        viewModelInProgressEpisodes = viewModel.getInProgressEpisodes();
                    }
                    updateLiveDataRegistration(8, viewModelInProgressEpisodes);


                    if (viewModelInProgressEpisodes != null) {
                        // read viewModel.inProgressEpisodes.getValue()
                        viewModelInProgressEpisodesGetValue = viewModelInProgressEpisodes.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressEpisodesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressEpisodesGetValue);
                if((dirtyFlags & 0x1500L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressEpisodesGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.inProgressEpisodes.getValue() ? View.VISIBLE : View.GONE
                    viewModelInProgressEpisodesViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressEpisodesGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One unboxed flag yields two opposite visibilities. True shows finalProgressBar and
            // hides contentContainer; false or null does the reverse.
            if ((dirtyFlags & 0x1600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    updateLiveDataRegistration(9, viewModelInProgress);


                    if (viewModelInProgress != null) {
                        // read viewModel.inProgress.getValue()
                        viewModelInProgressGetValue = viewModelInProgress.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
                if((dirtyFlags & 0x1600L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.inProgress.getValue() ? View.GONE : View.VISIBLE
                    viewModelInProgressViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read viewModel.inProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelInProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Sits outside the view-model block and is tested on 0x1800, the sharedPref or
        // invalidateAll bits. A null preferences manager leaves lang and token null, and
        // TextUtils.isEmpty treats a null token as empty.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (sharedPref != null) {
                    // read sharedPref.lang
                    sharedPrefLang = sharedPref.getLang();
                    // read sharedPref.userAccessToken
                    sharedPrefUserAccessToken = sharedPref.getUserAccessToken();
                }


                // the favourite button keeps its place but is hidden without a logged-in user
                boolean sharedPrefUserAccessTokenEmpty = TextUtils.isEmpty(sharedPrefUserAccessToken);
            if((dirtyFlags & 0x1800L) != 0) {
                if(sharedPrefUserAccessTokenEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read TextUtils.isEmpty(sharedPref.userAccessToken) ? View.INVISIBLE : View.VISIBLE
                sharedPrefUserAccessTokenEmptyViewINVISIBLEViewVISIBLE = ((sharedPrefUserAccessTokenEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.episodesTitle.setVisibility(viewModelEpisodesLiveDataGetValueSizeInt0ViewVISIBLEViewINVISIBLE);
            this.projectFinalEpisodesRecyclerView.setVisibility(viewModelEpisodesLiveDataGetValueSizeInt0ViewVISIBLEViewGONE);
        }
        // The two views always receive opposite values, so after this step exactly one of the
        // content and the spinner is visible.
        if ((dirtyFlags & 0x1600L) != 0) {

            this.contentContainer.setVisibility(viewModelInProgressViewGONEViewVISIBLE);
            this.finalProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // setShadowByLocale receives the language string, which is null when no preferences
        // manager is set.
        if ((dirtyFlags & 0x1800L) != 0) {

            com.drameria.view.adapters.binder.ProjectFinalKt.setShadowByLocale(this.gradientEnd, sharedPrefLang);
            this.projectFinalFavourite.setVisibility(sharedPrefUserAccessTokenEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            this.mboundView16.setVisibility(viewModelInProgressEpisodesViewVISIBLEViewGONE);
        }
        // All five header views are written together under 0x1420. setProjectLogo receives the
        // whole project, which may be null.
        if ((dirtyFlags & 0x1420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelProjectHeaderProjectGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelProjectHeaderProjectGetReleaseDateToYearString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.projectFinalHeaderDescription, viewModelProjectHeaderProjectGetDescription);
            this.projectFinalPlay.setVisibility(viewModelProjectHeaderProjectEpisodesCountInt0ViewVISIBLEViewGONE);
            com.drameria.view.adapters.binder.ImageBinderKt.setProjectLogo(this.projectLogo, viewModelProjectHeaderProject);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            com.drameria.view.adapters.binder.ProjectFinalKt.setActorsList(this.projectFinalHeaderActors, viewModelActorsLiveDataGetValue);
        }
        // projectFinalPlay gets its enabled state here and its visibility under 0x1420, from two
        // different sources. Both blocks run in the same pass when both bits are set.
        if ((dirtyFlags & 0x1440L) != 0) {

            this.projectFinalPlay.setEnabled(viewModelFirstEpisodeToPlayJavaLangObjectNull);
        }
        // The promos list and its title share one computed value, so they always show or hide
        // together.
        if ((dirtyFlags & 0x1410L) != 0) {

            this.projectFinalPromosRecyclerView.setVisibility(viewModelPromosLiveDataGetValueProjectsSizeInt0ViewVISIBLEViewGONE);
            this.promosTitle.setVisibility(viewModelPromosLiveDataGetValueProjectsSizeInt0ViewVISIBLEViewGONE);
        }
        // The seasons recycler is the only view driven by the seasons block.
        if ((dirtyFlags & 0x1402L) != 0) {

            this.projectFinalSeasonsRecycler.setVisibility(viewModelSeasonsLiveDataGetValueSeasonsSizeInt1ViewVISIBLEViewGONE);
        }
        // The trailers list and its title share one value, as the promos pair does.
        if ((dirtyFlags & 0x1404L) != 0) {

            this.projectFinalTrailersRecyclerView.setVisibility(viewModelTrailersLiveDataGetValueProjectsSizeInt0ViewVISIBLEViewGONE);
            this.trailersTitle.setVisibility(viewModelTrailersLiveDataGetValueProjectsSizeInt0ViewVISIBLEViewGONE);
        }
        // The placeholder's own pending bindings run after this binding's views are set. This call
        // is made on every pass, whatever this binding's flags are.
        executeBindingsOn(noConnectionPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.episodesLiveData
        flag 1 (0x2L): viewModel.seasonsLiveData
        flag 2 (0x4L): viewModel.trailersLiveData
        flag 3 (0x8L): noConnectionPlaceholder
        flag 4 (0x10L): viewModel.promosLiveData
        flag 5 (0x20L): viewModel.projectHeaderLiveData
        flag 6 (0x40L): viewModel.firstEpisodeToPlay
        flag 7 (0x80L): viewModel.actorsLiveData
        flag 8 (0x100L): viewModel.inProgressEpisodes
        flag 9 (0x200L): viewModel.inProgress
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): sharedPref
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
