// Stand-in for the media library's analytics event types, which the listener mux only receives.
package androidx

class z1
class G
class q40
class aC
class MF
class E00
class KF
class a5
class tj
class dq
class p3
class KN
class NZ
class yN
class vj
