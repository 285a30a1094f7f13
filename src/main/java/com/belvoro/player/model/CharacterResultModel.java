/*
 * Models a result made of a birth record and a list of named text sections, all parsed by fastjson
 * from nested JSON objects. BirthModel holds two GregorcanModel instances, one under gregorcan and
 * one under lunar, each carrying year, month, day and hour as strings. Every level implements
 * Parcelable, so the whole tree is written recursively. The top object delegates to BirthModel and
 * to each DetailModel, and BirthModel delegates to its two GregorcanModel instances. Each
 * writeToParcel and its matching protected constructor must keep the same field order.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CharacterResultModel implements Parcelable {

    /**
     * Comes from the nested JSON object under birth and stays null when that key is absent.
     */
    @JSONField(name = "birth")
    private BirthModel birth;
    @JSONField(name = "detail")
    private List<DetailModel> detail;

    public BirthModel getBirth() {
        return birth;
    }

    public List<DetailModel> getDetail() {
        return detail;
    }

    public void setBirth(BirthModel birth) {
        this.birth = birth;
    }

    public void setDetail(List<DetailModel> detail) {
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name along with the fields, which is why the
        // constructor reads birth back with BirthModel's class loader. A null birth is written as
        // a null marker and comes back as null.
        dest.writeParcelable(this.birth, flags);
        // writeTypedList writes only the element fields, not their class name, so reading needs
        // DetailModel.CREATOR. A null list is restored as null by createTypedArrayList.
        dest.writeTypedList(this.detail);
    }

    public CharacterResultModel() {
    }

    protected CharacterResultModel(Parcel in) {
        this.birth = in.readParcelable(BirthModel.class.getClassLoader());
        this.detail = in.createTypedArrayList(DetailModel.CREATOR);
    }

    public static final Creator<CharacterResultModel> CREATOR = new Creator<CharacterResultModel>() {
        @Override
        public CharacterResultModel createFromParcel(Parcel source) {
            return new CharacterResultModel(source);
        }

        @Override
        public CharacterResultModel[] newArray(int size) {
            return new CharacterResultModel[size];
        }
    };

    /**
     * One section of the result: a name paired with its content text, both stored as strings.
     */
    public static class DetailModel implements Parcelable {

        @JSONField(name = "name")
        private String name;
        @JSONField(name = "content")
        private String content;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes name, then content; the constructor reads them in the same order.
            dest.writeString(this.name);
            dest.writeString(this.content);
        }

        public DetailModel() {
        }

        protected DetailModel(Parcel in) {
            this.name = in.readString();
            this.content = in.readString();
        }

        public static final Creator<DetailModel> CREATOR = new Creator<DetailModel>() {
            @Override
            public DetailModel createFromParcel(Parcel source) {
                return new DetailModel(source);
            }

            @Override
            public DetailModel[] newArray(int size) {
                return new DetailModel[size];
            }
        };
    }

    /**
     * Groups two dates of the same shape, so one GregorcanModel class serves both the gregorcan
     * key and the lunar key.
     */
    public static class BirthModel implements Parcelable {

        @JSONField(name = "gregorcan")
        private GregorcanModel gregorcan;
        @JSONField(name = "lunar")
        private GregorcanModel lunar;

        public GregorcanModel getGregorcan() {
            return gregorcan;
        }

        public GregorcanModel getLunar() {
            return lunar;
        }

        public void setGregorcan(GregorcanModel gregorcan) {
            this.gregorcan = gregorcan;
        }

        public void setLunar(GregorcanModel lunar) {
            this.lunar = lunar;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each date is written together with its class name. Either one may be null, and it
            // then reads back as null.
            dest.writeParcelable(this.gregorcan, flags);
            dest.writeParcelable(this.lunar, flags);
        }

        public BirthModel() {
        }

        protected BirthModel(Parcel in) {
            // Reads the two dates in write order, gregorcan first, so these lines must not be
            // swapped without also changing writeToParcel.
            this.gregorcan = in.readParcelable(GregorcanModel.class.getClassLoader());
            this.lunar = in.readParcelable(GregorcanModel.class.getClassLoader());
        }

        public static final Creator<BirthModel> CREATOR = new Creator<BirthModel>() {
            @Override
            public BirthModel createFromParcel(Parcel source) {
                return new BirthModel(source);
            }

            @Override
            public BirthModel[] newArray(int size) {
                return new BirthModel[size];
            }
        };

        /**
         * Holds a date and hour as four strings exactly as sent in JSON. No parsing or range
         * checking happens here, so a value such as an empty string is kept as it is.
         */
        public static class GregorcanModel implements Parcelable {

            @JSONField(name = "birth_year")
            private String birthYear;
            @JSONField(name = "birth_month")
            private String birthMonth;
            @JSONField(name = "birth_day")
            private String birthDay;
            @JSONField(name = "birth_hour")
            private String birthHour;

            public String getBirthDay() {
                return birthDay;
            }

            public String getBirthHour() {
                return birthHour;
            }

            public String getBirthMonth() {
                return birthMonth;
            }

            public String getBirthYear() {
                return birthYear;
            }

            public void setBirthDay(String birthDay) {
                this.birthDay = birthDay;
            }

            public void setBirthHour(String birthHour) {
                this.birthHour = birthHour;
            }

            public void setBirthMonth(String birthMonth) {
                this.birthMonth = birthMonth;
            }

            public void setBirthYear(String birthYear) {
                this.birthYear = birthYear;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes year, month, day, then hour, and the Parcel constructor reads the same
                // four in the same order. An edit that puts the two out of step would shift values
                // between fields, for example putting the month into the year.
                dest.writeString(this.birthYear);
                dest.writeString(this.birthMonth);
                dest.writeString(this.birthDay);
                dest.writeString(this.birthHour);
            }

            public GregorcanModel() {
            }

            protected GregorcanModel(Parcel in) {
                this.birthYear = in.readString();
                this.birthMonth = in.readString();
                this.birthDay = in.readString();
                this.birthHour = in.readString();
            }

            public static final Creator<GregorcanModel> CREATOR = new Creator<GregorcanModel>() {
                @Override
                public GregorcanModel createFromParcel(Parcel source) {
                    return new GregorcanModel(source);
                }

                @Override
                public GregorcanModel[] newArray(int size) {
                    return new GregorcanModel[size];
                }
            };
        }
    }
}
