/*
 * Models a route as result, a list of Leg. Each Leg has distance and duration as TextValue, start
 * and end Coordinate, and a list of Step, and each Step holds the polyline_points that trace it.
 * Coordinate reuses ScenicCoordinateBean unchanged. Unlike most beans here, result is a list
 * directly below the inherited response status rather than a wrapper object.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A planned walking path: legs of steps of coordinates. */
public class PathResponseBean extends BaseResponseBean implements Serializable {

    /**
     * Starts empty, as do steps and polyline_points, so walking the three levels needs no null
     * checks on the lists unless a setter stores null. The single-object fields of Leg have no
     * initialiser and can be null.
     */
    private List<Leg> result = new ArrayList<>();

    public List<Leg> getResult() {
        return result;
    }

    public void setResult(List<Leg> result) {
        this.result = result;
    }

    public static class Leg implements Serializable {

        private TextValue distance;

        private TextValue duration;

        private Coordinate start_location;

        private Coordinate end_location;

        private List<Step> steps = new ArrayList<>();

        public TextValue getDistance() {
            return distance;
        }

        public void setDistance(TextValue distance) {
            this.distance = distance;
        }

        public TextValue getDuration() {
            return duration;
        }

        public void setDuration(TextValue duration) {
            this.duration = duration;
        }

        public Coordinate getStart_location() {
            return start_location;
        }

        public void setStart_location(Coordinate start_location) {
            this.start_location = start_location;
        }

        public Coordinate getEnd_location() {
            return end_location;
        }

        public void setEnd_location(Coordinate end_location) {
            this.end_location = end_location;
        }

        public List<Step> getSteps() {
            return steps;
        }

        public void setSteps(List<Step> steps) {
            this.steps = steps;
        }
    }

    public static class Step implements Serializable {

        private List<Coordinate> polyline_points = new ArrayList<>();

        public List<Coordinate> getPolyline_points() {
            return polyline_points;
        }

        public void setPolyline_points(List<Coordinate> polyline_points) {
            this.polyline_points = polyline_points;
        }
    }

    public static class Coordinate extends ScenicCoordinateBean {
    }

    /**
     * Keeps only a text string and no numeric value, so a caller needing a number must parse the
     * text.
     */
    public static class TextValue implements Serializable {

        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
