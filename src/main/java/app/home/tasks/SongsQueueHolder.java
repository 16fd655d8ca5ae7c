/*
 * The favourite-toggle callback of queue rows: for a row's song it starts, via runTask,
 * SongsQueueFavToggle and then SongsQueueSelection, each given this holder and only the song's id.
 */
package app.home.tasks;

import com.projects.musicplayer.activity.TasksKt;
import com.projects.musicplayer.fragments.SongsQueueFragment;

import app.home.data.entities.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The favourite toggle of a queue row.
 */
public final class SongsQueueHolder implements Function1<Song, Unit> {
  public final SongsQueueFragment fragment;

  public SongsQueueHolder(SongsQueueFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Song song) {
    TasksKt.runTask(new SongsQueueFavToggle(this, song.id, null));
    TasksKt.runTask(new SongsQueueSelection(this, song.id, null));
    return Unit.INSTANCE;
  }
}
