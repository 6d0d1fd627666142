package com.mivorio.dev58932.app163937;

//StateApplier is used to apply view state changes
final class StateApplier implements Runnable {
	
	//the view being acted upon
	final ImageViewTouchBase view;
	
	//the state to be applied to the view
	final ViewState state;
	
	final boolean animate;
	
	StateApplier(ImageViewTouchBase view, ViewState state, boolean animate)
		{
		this.view = view;
		this.state = state;
		this.animate = animate;
		}
	
	@Override
	public final void run()
		{
		// Applies the state's content and settings when run, passing the animate flag through.
		view.applyState(state.content, state.getSettings(), animate);
		}
	
}
