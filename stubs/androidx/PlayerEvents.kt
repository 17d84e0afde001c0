// Stand-in for the media library's analytics event types, which the listener mux only receives.
package androidx

class EventTime
class G
class q40
class LoadEventInfo
class MediaLoadData
class E00
class KF
class a5
class DecoderCounters
class Player
class PlayerEvents
class PositionInfo
class Timeline
class yN
class DecoderReuseEvaluation
