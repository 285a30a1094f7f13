/*
 * Runs after the edited value is saved on the server. It posts an event built from code 2 on the
 * default EventBus, copies the value into the most recent local user record and saves it, then
 * leaves the page through back handling.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class EditValueSaveCallback extends ApiObserver<StatusModel> {
  final SingleEditTextFragment fragment;

  /**
   * Uses the single-argument base constructor, so the base defaults for loading and toast apply.
   */
  EditValueSaveCallback(SingleEditTextFragment fragment, HttpView view) {
    super(view);
    this.fragment = fragment;
  }

  @Override
  protected void onSuccess(StatusModel model) {
    EventBus.getDefault().post(EventConfig.create(2));
    LocalDataModel user = DatabaseManager.getLastLocalUser();
    // With no local user, the event is still posted and the page still closes; only the database
    // write is skipped.
    if (user != null) {
      // The first name is written into the avatar field and the last name into the phone field;
      // other types change nothing before saving.
      if (this.fragment.type == SingleEditTextFragment.TYPE_FIRST_NAME) {
        user.setAvatar(this.fragment.editValue.getText().toString());
      } else if (this.fragment.type == SingleEditTextFragment.TYPE_LAST_NAME) {
        user.setPhone(this.fragment.editValue.getText().toString());
      }

      DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao().save(user);
    }

    this.fragment.getActivity().onBackPressed();
  }

}
