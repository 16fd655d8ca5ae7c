package app.home.tasks;

import com.projects.musicplayer.activity.TasksKt;
import com.projects.musicplayer.fragments.SongsQueueFragment;

import app.home.data.entities.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a queue row: plays the song and keeps the queue.
 */
public final class SongsQueueItemHolder implements Function1<Song, Unit> {
  public final SongsQueueFragment fragment;

  public SongsQueueItemHolder(SongsQueueFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Song song) {
    TasksKt.runTask(new SongsQueueSetNowPlaying(this, song, null));
    return Unit.INSTANCE;
  }
}
