/*
 * A suspend block that reads one playlist's song ids by its name and loads those songs into a
 * shared Ref. It is built with the observer, the name and the Ref. create makes a fresh copy bound
 * to a scope, and invoke runs that copy's body at once. The body reaches the database through
 * observer.listener.fragment, so that fragment's lateinit mAllSongsViewModel must already be set.
 */
package com.projects.musicplayer.fragments;

import java.util.List;

import app.home.data.AppDatabase;
import app.home.data.converters.IdListParser;
import app.home.tasks.SinglePlaylistObserver;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine. Loads the songs of the playlist with that name into songsRef; a playlist with none
 * leaves it as it was.
 */
@DebugMetadata(c = "com.projects.musicplayer.fragments.SinglePlaylistFragment$onViewCreated$1$1$1", f = "SinglePlaylistFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadPlaylistSongs extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SinglePlaylistObserver observer;
    public final String name;
    public final Ref.ObjectRef songsRef;
    // Set only on the copy made by create; the body never reads it.
    public CoroutineScope scope;

    public LoadPlaylistSongs(SinglePlaylistObserver observer, String name, Ref.ObjectRef songsRef, Continuation completion) {
        super(2, completion);
        this.observer = observer;
        this.name = name;
        this.songsRef = songsRef;
    }

    // value is the CoroutineScope the block runs in; the cast throws ClassCastException for
    // anything else.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadPlaylistSongs copy = new LoadPlaylistSongs(this.observer, this.name, this.songsRef, completion);
        copy.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Starts the body with Unit as the prior result. The body never suspends, so the call
        // returns Unit.INSTANCE directly.
        return ((LoadPlaylistSongs) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the block was resumed with a failure.
        ResultKt.throwOnFailure(result);
        AppDatabase repository = this.observer.listener.fragment.mAllSongsViewModel.getRepository();
        // Both DAO calls return their results directly, so they block whatever thread runs this
        // block until the reads finish.
        List<Integer> ids = IdListParser.parse(repository.getPlaylistDao().getSongsOf(this.name));
        if (ids != null) {
            // Replaces whatever songsRef held; it does not add to it.
            this.songsRef.element = repository.getSongDao().getSongs(ids);
        }
        return Unit.INSTANCE;
    }
}
