package com.quavora.artisan.ui.view;

/**
 * Events of an AddPhotoView. The upload callbacks may arrive on the upload thread.
 */
public interface AddPhotonListener {

    void onPhotoClick();

    void onUploadSuccess(String imgUrl);

    void onSignatureSuccess(String imgUrl);

    void onFailure(String msg);

    void onDeleteClick();
}
