/*
 * Base for presenters that holds a Handler. The constructors take a view and a context but keep
 * neither. sendMessage and the requestData overloads do nothing unless a subclass overrides them.
 */
package com.bradarel.konka.other.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public abstract class BasePresenter {
    public Handler handler;


    public BasePresenter(IView iView, Context context) {
        // The no-argument Handler attaches to the constructing thread's Looper, so presenters must
        // be created on a thread that has one, such as the main thread.
        handler = new Handler();
    }

    public BasePresenter(IView iView) {
        handler = new Handler();
    }


    public  void sendMessage() {
    }

    public void requestData(){

    }

    public void requestData(int i){

    }

    public void requestData(View v){

    }

    public void requestData(String... strings){

    }
}
