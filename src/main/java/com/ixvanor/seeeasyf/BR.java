/*
 * Gives each data-binding variable and observable property name a unique int id. The binding
 * runtime uses these ids to know which property changed and which layout variable to set. The ids
 * are consecutive from 0, with _all first and the other names sorted by character code, so
 * capitalized names come before lowercase ones. There are 265 constants, numbered 0 through 264.
 */
package com.ixvanor.seeeasyf;

/**
 * A data binding framework generated class containing constants for all the variables in your application.
 */
public class BR {
  /**
   * Passing 0 to notifyPropertyChanged signals that any bound property may have changed, so every
   * binding expression on the object is evaluated again.
   */
  public static final int _all = 0;

  /**
   * Names starting with an uppercase letter take ids 1 to 17, because uppercase letters sort
   * before lowercase ones. The lowercase block starts with account at 18.
   */
  public static final int AbsentTime = 1;

  public static final int AlarmInList = 2;

  public static final int ArmState = 3;

  /**
   * Matching is case-sensitive, so Enable (4) and enable (67) are separate ids, and a change
   * reported for one does not refresh bindings on the other.
   */
  public static final int Enable = 4;

  public static final int MinPresentNumber = 5;

  public static final int MinSize = 6;

  public static final int ParkingTime = 7;

  public static final int PersonTrack = 8;

  public static final int RectOnVideo = 9;

  public static final int Sensitivity = 10;

  public static final int SleepingDetect = 11;

  public static final int StayTime = 12;

  public static final int SupportBroadcastTalk = 13;

  public static final int TargetType = 14;

  public static final int TargetTypeCar = 15;

  public static final int TargetTypePeople = 16;

  public static final int TrackZoom = 17;

  /**
   * The ids are static final int constants, so Java copies their values into every class that uses
   * them at compile time. A renumbering only reaches classes that are compiled again.
   */
  public static final int account = 18;

  public static final int accountMy = 19;

  public static final int agree = 20;

  public static final int agreementType = 21;

  public static final int alarmInfo = 22;

  public static final int alarmNum = 23;

  public static final int areaType = 24;

  public static final int armingTime = 25;

  public static final int audioType = 26;

  public static final int b = 27;

  public static final int backlight = 28;

  public static final int bean = 29;

  public static final int btStr = 30;

  public static final int cardType = 31;

  public static final int chanID = 32;

  public static final int chanInfo = 33;

  public static final int chanNum = 34;

  public static final int channelName = 35;

  public static final int channelNo = 36;

  public static final int chargeState = 37;

  public static final int chroma = 38;

  public static final int clickEnble = 39;

  public static final int client1 = 40;

  public static final int client2 = 41;

  public static final int client3 = 42;

  public static final int client4 = 43;

  public static final int cmdTranType = 44;

  public static final int code = 45;

  /**
   * context, contextcontext and contextcontext1 (46–48) show that a shorter name sorts before any
   * longer name that begins with it.
   */
  public static final int context = 46;

  public static final int contextcontext = 47;

  public static final int contextcontext1 = 48;

  public static final int contextcontext2 = 49;

  public static final int contextshow = 50;

  public static final int contextwhere = 51;

  public static final int contrast = 52;

  public static final int country = 53;

  public static final int day = 54;

  public static final int daylight = 55;

  public static final int deviceName = 56;

  public static final int deviceNickName = 57;

  public static final int devicePropertyBean = 58;

  public static final int deviceType = 59;

  public static final int dirvecount = 60;

  public static final int dropDown = 61;

  public static final int dto = 62;

  public static final int duration = 63;

  public static final int dynamicLevel = 64;

  public static final int dynamicMode = 65;

  public static final int edit = 66;

  public static final int enable = 67;

  public static final int enableAudio = 68;

  public static final int enableLight = 69;

  public static final int enableSwitch = 70;

  public static final int endHour = 71;

  public static final int endMinute = 72;

  public static final int endTime = 73;

  public static final int enddayTime = 74;

  public static final int error = 75;

  public static final int errorString = 76;

  public static final int expires = 77;

  public static final int fatherDeviceId = 78;

  public static final int filterDeviceName = 79;

  public static final int fromtype = 80;

  public static final int fullscreen = 81;

  public static final int gat = 82;

  public static final int gropShow = 83;

  public static final int groupName = 84;

  public static final int hasCustomizeType = 85;

  public static final int hasIpcType = 86;

  public static final int hasNvrType = 87;

  public static final int hint = 88;

  public static final int icon = 89;

  public static final int imrightshow = 90;

  public static final int index = 91;

  public static final int info = 92;

  public static final int infoProperty = 93;

  public static final int ip = 94;

  public static final int isMinions = 95;

  public static final int isPlay = 96;

  public static final int isReAdd = 97;

  public static final int isSearch = 98;

  /**
   * isSelect (99) and isselect (101) are different ids, and isShow (100) sorts between them
   * because 'S' comes before 's'.
   */
  public static final int isSelect = 99;

  public static final int isShow = 100;

  public static final int isselect = 101;

  public static final int keepalive = 102;

  public static final int keepaliveCnt = 103;

  public static final int landfunction = 104;

  public static final int level = 105;

  public static final int lightConfigType = 106;

  public static final int lightDuration = 107;

  public static final int lightswitch = 108;

  public static final int localPort = 109;

  public static final int luminance = 110;

  public static final int mainEnable = 111;

  public static final int mainEnableAudio = 112;

  public static final int mainStreamFont = 113;

  public static final int mainUrl = 114;

  public static final int maintain = 115;

  public static final int mic = 116;

  public static final int mirror = 117;

  public static final int mode = 118;

  /**
   * model (119) comes before modle (120) because 'e' sorts before 'l' at the fourth character.
   */
  public static final int model = 119;

  public static final int modle = 120;

  public static final int month = 121;

  public static final int multicastAddr = 122;

  public static final int multicastEnable = 123;

  public static final int multicastPort = 124;

  public static final int name = 125;

  public static final int net = 126;

  public static final int networkType = 127;

  public static final int newVersion = 128;

  public static final int notDistur = 129;

  public static final int nowTime = 130;

  public static final int nowVersion = 131;

  public static final int number = 132;

  public static final int numberAlarm = 133;

  public static final int numberChannel = 134;

  public static final int numberNroadcasts = 135;

  public static final int offLine = 136;

  public static final int offlineTime = 137;

  public static final int onespil = 138;

  public static final int onlineStatus = 139;

  public static final int parameterBean = 140;

  public static final int password = 141;

  public static final int password2 = 142;

  public static final int pause = 143;

  public static final int permission = 144;

  public static final int picInPicShow = 145;

  public static final int port = 146;

  public static final int preset = 147;

  public static final int progress = 148;

  public static final int promptVoice = 149;

  public static final int ptzEnableSwitch = 150;

  public static final int ptzNumber = 151;

  public static final int ptzShow = 152;

  public static final int pushCfg = 153;

  public static final int recordMode = 154;

  public static final int recordSched = 155;

  public static final int resultCode = 156;

  public static final int rightString = 157;

  public static final int rtmpPort = 158;

  public static final int rtspport = 159;

  public static final int s = 160;

  /**
   * sDFreeSpace through sIPDeviceID (161–173) come before saturability (174) because an uppercase
   * second letter sorts before 'a'.
   */
  public static final int sDFreeSpace = 161;

  public static final int sDRecordableDays = 162;

  public static final int sDStatus = 163;

  public static final int sDTotalSpace = 164;

  public static final int sIP1Code = 165;

  public static final int sIP1Password = 166;

  public static final int sIP1Port = 167;

  public static final int sIP1Zone = 168;

  public static final int sIP2Code = 169;

  public static final int sIP2Password = 170;

  public static final int sIP2Port = 171;

  public static final int sIP2Zone = 172;

  public static final int sIPDeviceID = 173;

  public static final int saturability = 174;

  public static final int schedule = 175;

  public static final int search = 176;

  public static final int select = 177;

  public static final int selectAll = 178;

  public static final int selectTotal = 179;

  public static final int selectType = 180;

  public static final int serialNumber = 181;

  /**
   * show (182) is followed by its longer variants, showBlack through showWX (183–196), which are
   * ordered by their uppercase suffixes, and then by showptz (197), whose lowercase 'p' sorts
   * after every capital.
   */
  public static final int show = 182;

  public static final int showBlack = 183;

  public static final int showNoNetWork = 184;

  public static final int showOneClick = 185;

  public static final int showOtherLogin = 186;

  public static final int showPassword = 187;

  public static final int showPassword2 = 188;

  public static final int showPhone = 189;

  public static final int showProgress = 190;

  public static final int showProgressbar = 191;

  /**
   * showPtz (192) and showptz (197) differ only in the case of one letter, so they are separate
   * bindable properties with separate ids.
   */
  public static final int showPtz = 192;

  public static final int showPtz2 = 193;

  public static final int showTime = 194;

  public static final int showType = 195;

  public static final int showWX = 196;

  public static final int showptz = 197;

  public static final int showshot = 198;

  public static final int sip1ip = 199;

  public static final int sip2ip = 200;

  public static final int sn = 201;

  public static final int sort = 202;

  public static final int speed = 203;

  /**
   * st1 through st4 (204–207) sort by their final digit, and digits sort before letters, so
   * startHour follows at 208.
   */
  public static final int st1 = 204;

  public static final int st2 = 205;

  public static final int st3 = 206;

  public static final int st4 = 207;

  public static final int startHour = 208;

  public static final int startMinute = 209;

  /**
   * startTime (210), startdaytime (211) and starttime (212) are three different ids, and a layout
   * bound to one is not notified when another changes.
   */
  public static final int startTime = 210;

  public static final int startdaytime = 211;

  public static final int starttime = 212;

  public static final int status = 213;

  public static final int str = 214;

  public static final int streamType = 215;

  public static final int subEnable = 216;

  public static final int subEnableAudio = 217;

  public static final int subStreamFont = 218;

  public static final int subUrl = 219;

  public static final int sureshow = 220;

  public static final int sw = 221;

  public static final int swich = 222;

  public static final int switchState = 223;

  public static final int talkOverTCP = 224;

  public static final int text = 225;

  /**
   * time (226) is followed by time1 through time8 (227–234), because a digit sorts before a letter
   * in the next position. timeenble (235) comes after them.
   */
  public static final int time = 226;

  public static final int time1 = 227;

  public static final int time2 = 228;

  public static final int time3 = 229;

  public static final int time4 = 230;

  public static final int time5 = 231;

  public static final int time6 = 232;

  public static final int time7 = 233;

  public static final int time8 = 234;

  public static final int timeenble = 235;

  public static final int timeformat = 236;

  public static final int timeshow = 237;

  public static final int timeshowformat = 238;

  public static final int timewhere = 239;

  public static final int title = 240;

  public static final int titleShow = 241;

  public static final int titleenble = 242;

  public static final int total = 243;

  public static final int totalTime = 244;

  public static final int trigger = 245;

  public static final int trumpet = 246;

  public static final int tvShow = 247;

  public static final int tvright = 248;

  public static final int tvrightshow = 249;

  public static final int type = 250;

  public static final int user = 251;

  public static final int userName = 252;

  public static final int verification = 253;

  public static final int videoPause = 254;

  public static final int videoReset = 255;

  /**
   * videoTime (256) and videotime (257) differ only in case, so code that notifies one of them
   * leaves bindings on the other unchanged.
   */
  public static final int videoTime = 256;

  public static final int videotime = 257;

  public static final int videotype = 258;

  public static final int voiceId = 259;

  public static final int week = 260;

  public static final int weekType = 261;

  public static final int wifi = 262;

  public static final int year = 263;

  /**
   * yunOpen is the last name in sort order, so it has the highest id, 264. Any new name that sorts
   * earlier would shift the ids that follow it, so code should refer to the constants by name
   * rather than by number.
   */
  public static final int yunOpen = 264;
}
