/*
 * Supplies FeedbackPresenter instances by reading the view and model providers, constructing a new
 * presenter from them and passing it through the members injector. Each get() call produces a
 * fresh presenter.
 */
package com.example.dell.hshapp.mvp.presenter;

import com.example.dell.hshapp.mvp.contract.FeedbackContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  /**
   * Injects members into each presenter once construction has finished.
   */
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
  private final Provider<FeedbackContract.View> rootViewProvider;
  private final Provider<FeedbackContract.Model> modelProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> rootViewProvider,
      Provider<FeedbackContract.Model> modelProvider) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The returned object is the same presenter after member injection has been applied.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(rootViewProvider.get(), modelProvider.get()));
  }

  /**
   * Static alternative to calling the constructor directly.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> rootViewProvider,
      Provider<FeedbackContract.Model> modelProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, rootViewProvider, modelProvider);
  }
}
