package app.section;

import kotlinx.serialization.KSerializer;

public final class ReplyCompanion {
  // The serializer is created lazily and cached on Reply
  public KSerializer<Reply> serializer() {
      // The unchecked cast relies on the cached value being a serializer for Reply.
      return (KSerializer<Reply>) Reply.cachedSerializer.getValue();
  }
}
